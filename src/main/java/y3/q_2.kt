package y3

import android.database.sqlite.SQLiteDatabase

/** A database as its invalidation tracker sees it: [j] whether it is open, [m] whether a transaction is under way. */
open class q_2(@JvmField val database: SQLiteDatabase) {
    fun j(): Boolean = database.isOpen

    fun m(): Boolean = database.inTransaction()
}
