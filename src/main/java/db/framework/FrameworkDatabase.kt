package db.framework

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import java.lang.reflect.Method

/** A platform SQLite database, with the transaction calls its connection makes. */
class FrameworkDatabase(@JvmField val database: SQLiteDatabase) {
    fun inTransaction(): Boolean = database.inTransaction()

    fun beginTransaction() = database.beginTransaction()

    fun beginTransactionNonExclusive() = database.beginTransactionNonExclusive()

    fun setTransactionSuccessful() = database.setTransactionSuccessful()

    fun endTransaction() = database.endTransaction()

    companion object {
        /**
         * The platform's thread session call, which begins a transaction in a given mode (0 is
         * deferred); null where the platform hides it.
         */
        val beginTransactionMethod: Method? by lazy {
            try {
                Class.forName("android.database.sqlite.SQLiteSession").getDeclaredMethod(
                    "beginTransaction",
                    Int::class.javaPrimitiveType,
                    SQLiteTransactionListener::class.java,
                    Int::class.javaPrimitiveType,
                    CancellationSignal::class.java,
                ).apply { isAccessible = true }
            } catch (e: Exception) {
                null
            }
        }

        /** The platform's lookup of the calling thread's database session; null where hidden. */
        val threadSessionMethod: Method? by lazy {
            try {
                SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession").apply { isAccessible = true }
            } catch (e: Exception) {
                null
            }
        }
    }
}
