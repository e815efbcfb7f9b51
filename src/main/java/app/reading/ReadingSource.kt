package app.reading

/** Where bytes come from, such as a file or content URL. */
interface ReadingSource {
    /** The URL's scheme, such as "content"; null without one. */
    fun scheme(): String?
}
