/*
 * Inserts a keyed number into the preference table, or overwrites the number already stored there.
 */
package k5;

import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.Preference;

/** WorkManager's own preferences, a number by key. */
public final class e_2 {
    /**
     * OR REPLACE makes a write to an existing key replace its row instead of failing.
     */
    public final InsertAdapter<Preference> b = new InsertAdapter<Preference>(
            "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)") {
        @Override
        protected void bind(SQLiteStatement statement, Preference entity) {
            statement.bindText(1, entity.getKey());
            // A null value is stored as SQL NULL. Passing it to bindLong would unbox null and
            // throw.
            if (entity.getValue() == null) {
                statement.bindNull(2);
            } else {
                statement.bindLong(2, entity.getValue());
            }
        }
    };
}
