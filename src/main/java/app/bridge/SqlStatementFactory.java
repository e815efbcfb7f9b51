/*
 * When invoked, opens a SQLite connection through the driver for the stored string. Kind 0 makes
 * the connection read-only, and any other kind returns it unchanged.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

public final class SqlStatementFactory implements Function0 {
    public final int kind;

    public SqlStatementFactory(androidx.sqlite.SQLiteDriver database, String sql, int kind) {
        this.kind = kind;
        this.database = database;
        this.sql = sql;
    }

    public final androidx.sqlite.SQLiteDriver database;
    public final String sql;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                androidx.sqlite.SQLiteConnection statement = database.open(sql);
                // Opened for reading only
                androidx.sqlite.SQLite.execSQL(statement, "PRAGMA query_only = 1");
                return statement;
            default:
                return database.open(sql);
        }
    }
}
