package k5;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/** Inserts rows of one entity of WorkManager's database: its INSERT statement with the entity's values bound. */
public abstract class InsertAdapter<T> {
    private final String sql;

    protected InsertAdapter(String sql) {
        this.sql = sql;
    }

    /** Binds the entity's values to the statement's parameters, in order from 1. */
    protected abstract void bind(SQLiteStatement statement, T entity);

    /** Inserts the entity on the connection. */
    public final void c(SQLiteConnection connection, T entity) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            bind(statement, entity);
            statement.step();
        } finally {
            statement.close();
        }
    }
}
