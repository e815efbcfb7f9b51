package shared

/**
 * Something that holds a file, a stream or a connection until it is closed.
 */
interface Resource : AutoCloseable {
    override fun close()
}
