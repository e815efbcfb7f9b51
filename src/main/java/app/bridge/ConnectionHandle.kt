package app.bridge

import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.sync.withLock

/**
 * A pooled database connection lent to one coroutine: it prepares statements under the
 * connection's lock and runs transactions, nested ones as savepoints.
 */
class ConnectionHandle(@JvmField val delegate: ReaderConfig) {
    /** The raw connection. */
    @JvmField
    val a: SQLiteConnection = delegate.connection

    /** The open transactions, innermost last; each is named by its savepoint id. */
    private val transactions = ArrayDeque<Int>()
    private var nextSavepoint = 0

    /** Prepares [sql], hands the statement to [block] and closes it once the block is done. */
    suspend fun b(sql: String?, block: Function1<Any?, Any?>?): Any? = delegate.lock.withLock {
        val statement = a.prepare(sql!!)
        try {
            block!!.invoke(statement)
        } finally {
            statement.close()
        }
    }

    /** Begins a transaction of [type], or a savepoint inside the open one. */
    suspend fun e(type: y3.SQLiteTransactionType?) {
        delegate.lock.withLock {
            val savepoint = nextSavepoint++
            if (transactions.isEmpty()) {
                execSQL("BEGIN " + type!!.name + " TRANSACTION")
            } else {
                execSQL("SAVEPOINT '$savepoint'")
            }
            transactions.addLast(savepoint)
        }
    }

    /** Ends the innermost transaction: commits it when [success], else rolls it back. */
    suspend fun f(success: Boolean) {
        delegate.lock.withLock {
            check(transactions.isNotEmpty()) { "Not in a transaction" }
            val savepoint = transactions.removeLast()
            val outermost = transactions.isEmpty()
            execSQL(
                when {
                    success && outermost -> "END TRANSACTION"
                    success -> "RELEASE SAVEPOINT '$savepoint'"
                    outermost -> "ROLLBACK TRANSACTION"
                    else -> "ROLLBACK TRANSACTION TO SAVEPOINT '$savepoint'"
                },
            )
        }
    }

    /**
     * Runs [block] inside one transaction of [type], handing it this connection's transaction
     * scope; the transaction commits when the block returns and rolls back when it throws.
     */
    suspend fun g(type: y3.SQLiteTransactionType?, block: (suspend (Any?) -> Any?)?): Any? {
        e(type)
        var success = false
        try {
            val result = block!!.invoke(StatementSource(0, this))
            success = true
            return result
        } finally {
            f(success)
        }
    }

    private fun execSQL(sql: String) {
        a.prepare(sql).use { it.step() }
    }
}
