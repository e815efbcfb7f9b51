package h4

/** A prepared SQLite statement; closing it releases it. */
interface c_2 : AutoCloseable {
    /** Runs the statement up to its next row: true while there is a row to read. */
    fun b0(): Boolean

    override fun close()
}
