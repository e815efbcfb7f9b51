package app.bridge;

import kotlin.jvm.functions.Function0;

public final class SqlStatementFactory implements Function0 {
    public final int kind;

    public SqlStatementFactory(oa.u_2 database, String sql, int kind) {
        this.kind = kind;
        this.database = database;
        this.sql = sql;
    }

    public final oa.u_2 database;
    public final String sql;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                h4.a_2 statement = database.v(sql);
                // Opened for reading only
                f1.i.B(statement, "PRAGMA query_only = 1");
                return statement;
            default:
                return database.v(sql);
        }
    }
}
