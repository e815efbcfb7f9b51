package app.work;

/** WorkManager's configuration as the scheduling step takes it: how many work items a scheduler is given at most. */
public final class b_2 {
    public final int maxSchedulerLimit;

    public b_2(int maxSchedulerLimit) {
        this.maxSchedulerLimit = maxSchedulerLimit;
    }
}
