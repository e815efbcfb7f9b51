package d5;

import androidx.work.impl.WorkDatabase;

import java.util.List;

/** WorkManager's scheduling step. */
public final class j_2 {
    private j_2() {
    }

    /** Has each scheduler schedule the work waiting in the database, at most the configuration's limit of items. */
    public static void b(app.work.SchedulerConfiguration configuration, WorkDatabase database, List schedulers) {
        if (schedulers == null) {
            return;
        }
        for (Object scheduler : schedulers) {
            ((h_2) scheduler).a(database, configuration.maxSchedulerLimit);
        }
    }
}
