package d5;

import androidx.work.impl.WorkDatabase;

/** A WorkManager scheduler: d cancels the work of a work spec id, a schedules waiting work of the database. */
public interface h_2 {
    void d(String workSpecId);

    void a(WorkDatabase database, int limit);
}
