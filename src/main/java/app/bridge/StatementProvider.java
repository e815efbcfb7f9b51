/*
 * Gives access to the SQLite connection an implementation uses, through getStatement.
 */
package app.bridge;

public interface StatementProvider {
    androidx.sqlite.SQLiteConnection getStatement();
}
