package db.api

import androidx.sqlite.SQLiteStatement

/** A database connection that runs transactions and prepared statements for coroutines. */
interface Transactor {
    /** Whether a transaction is open on the connection. */
    suspend fun inTransaction(): Boolean

    /** Prepares [query], hands the statement to [function] and closes it once done. */
    suspend fun usePrepared(query: String, function: (SQLiteStatement) -> Any?): Any?

    /** Runs [function] inside one transaction that begins as [type] says. */
    suspend fun withTransaction(type: y3.SQLiteTransactionType, function: suspend (Any) -> Any?): Any?
}
