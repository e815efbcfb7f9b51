package sqlite

/** The result of one operation of a batch: a value, or an SQLite error. */
interface OperationResult {
    fun setSession(value: Any?)

    fun onSqliteError(message: String, details: Any?)
}
