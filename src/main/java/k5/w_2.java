/*
 * Inserts one tag row for a work spec.
 */
package k5;

import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.WorkTag;

/** The tags of work specs. */
public final class w_2 {
    /**
     * OR IGNORE turns a duplicate tag-and-spec pair into a no-op.
     */
    public final InsertAdapter<WorkTag> b = new InsertAdapter<WorkTag>(
            "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)") {
        @Override
        protected void bind(SQLiteStatement statement, WorkTag entity) {
            // The tag goes in parameter 1 and the spec id in 2, the order of the column list.
            statement.bindText(1, entity.getTag());
            statement.bindText(2, entity.getWorkSpecId());
        }
    };
}
