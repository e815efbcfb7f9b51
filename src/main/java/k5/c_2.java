/*
 * Inserts dependency rows, each linking a work spec to one prerequisite.
 */
package k5;

import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.Dependency;

/** WorkManager's dependencies between work specs. */
public final class c_2 {
    /**
     * OR IGNORE turns an insert that conflicts with a stored row into a silent no-op.
     */
    public final InsertAdapter<Dependency> b = new InsertAdapter<Dependency>(
            "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)") {
        @Override
        protected void bind(SQLiteStatement statement, Dependency entity) {
            // Binding follows the column order: 1 is the dependent spec, 2 its prerequisite.
            statement.bindText(1, entity.getWorkSpecId());
            statement.bindText(2, entity.getPrerequisiteId());
        }
    };
}
