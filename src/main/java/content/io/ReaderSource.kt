package content.io

import shared.Resource

/**
 * A set of resources reached by their location, such as the entries of an archive.
 */
interface ReaderSource : Iterable<Any?>, Resource {
    /** The reader of the entry at [location], or null when there is none. */
    fun createReader(location: yg.Url): ContentReader?

    fun keys(): Set<*>
}
