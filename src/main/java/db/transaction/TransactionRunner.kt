/*
 * Runs SQL work on a pooled connection's database: callers can ask whether a transaction is open,
 * run a function against a newly prepared statement, or run a suspending function inside a
 * transaction. withTransaction hands off to runTransaction, which begins the transaction according
 * to the type's ordinal, marks it successful only if the function returns, and always ends it.
 */
package db.transaction

import app.bridge.StatementProvider
import db.api.Transactor
import db.framework.FrameworkDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class TransactionRunner(val host: PooledConnection) : Transactor, StatementProvider {

    override suspend fun inTransaction(): Boolean {
        return host.db.inTransaction()
    }

    override suspend fun usePrepared(query: String, function: (SQLiteStatement) -> Any?): Any? {
        // use closes the statement even when function throws.
        return host.prepare(query).use { stmt -> function(stmt) }
    }

    override fun getStatement(): SQLiteConnection = host

    override suspend fun withTransaction(type: y3.SQLiteTransactionType, function: suspend (Any) -> Any?): Any? {
        return runTransaction(type, function)
    }

    suspend fun runTransaction(type: y3.SQLiteTransactionType, function: suspend (Any) -> Any?): Any? {
        val db = host.db
        db.inTransaction()
        when (type.ordinal) {
            0 -> {
                // Opens the transaction through the thread session when both reflected methods are available.
                if (FrameworkDatabase.beginTransactionMethod != null && FrameworkDatabase.threadSessionMethod != null) {
                    val beginMethod = FrameworkDatabase.beginTransactionMethod!!
                    val sessionMethod = FrameworkDatabase.threadSessionMethod!!
                    // checkNotNull throws IllegalStateException if the session lookup returns
                    // null.
                    val session = checkNotNull(sessionMethod.invoke(db.database))
                    beginMethod.invoke(session, 0, null, 0, null)
                } else {
                    db.beginTransaction()
                }
            }
            // Ordinal 1 begins non-exclusively; ordinal 2, and ordinal 0 without both reflected
            // methods, use plain beginTransaction.
            1 -> db.beginTransactionNonExclusive()
            2 -> db.beginTransaction()
            else -> throw NoWhenBranchMatchedException()
        }

        try {
            val result = function(app.bridge.StatementSource(1, this))
            // Skipped when function throws, so the transaction ends without being marked
            // successful.
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
            // Re-reads the transaction state once the transaction has ended.
            db.inTransaction()
        }
    }
}
