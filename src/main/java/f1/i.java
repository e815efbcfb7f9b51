package f1;

/** SQLite helpers. */
public final class i {
    private i() {
    }

    /** Runs one SQL statement that returns no rows on the connection. */
    public static void B(h4.a_2 connection, String sql) {
        h4.c_2 statement = connection.c0(sql);
        try {
            statement.b0();
        } finally {
            statement.close();
        }
    }
}
