/*
 * Inserts the row that records a work spec under a unique name.
 */
package k5;

import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.WorkName;

/** The unique names that work specs are enqueued under. */
public final class i {
    /**
     * OR IGNORE makes re-inserting an existing row a no-op rather than an error.
     */
    public final InsertAdapter<WorkName> b = new InsertAdapter<WorkName>(
            "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)") {
        @Override
        protected void bind(SQLiteStatement statement, WorkName entity) {
            // The name goes first, then the work spec id, matching the column list.
            statement.bindText(1, entity.getName());
            statement.bindText(2, entity.getWorkSpecId());
        }
    };
}
