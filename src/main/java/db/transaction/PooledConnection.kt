/*
 * Adapts a platform SQLiteDatabase to the SQLiteConnection interface. prepare makes a Statement
 * that holds bound values in a list until step. SQL that reads rows opens a cursor on its first
 * step, binding the values through a cursor factory, and the getters read that cursor's current
 * row. Other SQL runs through execSQL. reset closes the cursor so the next step queries again, and
 * closing the connection closes the database itself.
 */
package db.transaction

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import db.framework.FrameworkDatabase

/** A connection over a platform SQLite database: statements run on the database itself. */
class PooledConnection(@JvmField val db: FrameworkDatabase) : SQLiteConnection {
    override fun prepare(sql: String): SQLiteStatement = Statement(db.database, sql)

    override fun close() = db.database.close()

    /**
     * A statement over the platform database. One that reads rows steps through a cursor bound
     * to the values given; any other runs once, on its first step.
     */
    private class Statement(private val database: SQLiteDatabase, private val sql: String) : SQLiteStatement {
        private val bindings = ArrayList<Any?>()
        private var cursor: Cursor? = null
        // Only the first six characters count, after leading whitespace, in upper case: "  select
        // 1" reads rows, while "insert ..." goes to execSQL.
        private val readsRows = sql.trimStart().take(6).uppercase().let {
            it.startsWith("SELECT") || it.startsWith("PRAGMA") || it.startsWith("WITH")
        }

        private fun bind(index: Int, value: Any?) {
            // Indexes are 1-based, so the list is padded with nulls: binding index 3 first gives
            // [null, null, value].
            while (bindings.size < index) bindings.add(null)
            bindings[index - 1] = value
        }

        override fun bindBlob(index: Int, value: ByteArray) = bind(index, value)

        override fun bindDouble(index: Int, value: Double) = bind(index, value)

        override fun bindLong(index: Int, value: Long) = bind(index, value)

        override fun bindText(index: Int, value: String) = bind(index, value)

        override fun bindNull(index: Int) = bind(index, null)

        override fun step(): Boolean {
            if (!readsRows) {
                // Each step executes the statement again with the current bindings and returns
                // false, since no rows come back.
                database.execSQL(sql, bindings.toTypedArray())
                return false
            }
            // The cursor is made only on the first step after a reset. Later steps move that same
            // cursor, so bindings changed in between take effect only after reset.
            val rows = cursor ?: database.rawQueryWithFactory({ _, driver, editTable, query ->
                bindings.forEachIndexed { i, value ->
                    when (value) {
                        // Null, Long, Double and String values bind by type, and anything else is
                        // bound as a byte array.
                        null -> query.bindNull(i + 1)
                        is Long -> query.bindLong(i + 1, value)
                        is Double -> query.bindDouble(i + 1, value)
                        is String -> query.bindString(i + 1, value)
                        else -> query.bindBlob(i + 1, value as ByteArray)
                    }
                }
                SQLiteCursor(driver, editTable, query)
            }, sql, emptyArray(), "").also { cursor = it }
            return rows.moveToNext()
        }

        private fun row(): Cursor = checkNotNull(cursor) { "No row" }

        override fun getBlob(index: Int): ByteArray = row().getBlob(index)

        override fun getDouble(index: Int): Double = row().getDouble(index)

        override fun getLong(index: Int): Long = row().getLong(index)

        override fun getText(index: Int): String = row().getString(index)

        override fun isNull(index: Int): Boolean = row().isNull(index)

        override fun getColumnCount(): Int = cursor?.columnCount ?: 0

        override fun getColumnName(index: Int): String = row().getColumnName(index)

        /** SQLite's data types: the cursor's own, but for null, which is 5. */
        override fun getColumnType(index: Int): Int =
            row().getType(index).let { if (it == Cursor.FIELD_TYPE_NULL) 5 else it }

        // Dropping the cursor makes the next step run a fresh query with the current bindings.
        override fun reset() {
            cursor?.close()
            cursor = null
        }

        override fun clearBindings() = bindings.clear()

        override fun close() = reset()
    }
}
