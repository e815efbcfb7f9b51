package app.work;

/** WorkManager's configuration as the scheduling step takes it: how many work items a scheduler is given at most. */
public final class SchedulerConfiguration {
    public final int maxSchedulerLimit;

    public SchedulerConfiguration(int maxSchedulerLimit) {
        this.maxSchedulerLimit = maxSchedulerLimit;
    }
}
