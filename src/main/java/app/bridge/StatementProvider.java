package app.bridge;

public interface StatementProvider {
    /**
     * StatementSource implements this by returning its wrapped source's statement.
     */
    h4.a_2 getStatement();
}
