package h4

/** A connection to an SQLite database, as a driver opens it; closing it releases the database. */
interface a_2 : AutoCloseable {
    /** Prepares [sql] as a statement on this connection. */
    fun c0(sql: String): c_2

    override fun close()
}
