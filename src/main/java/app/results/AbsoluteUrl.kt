package app.results

/** An absolute URL: one with a scheme, such as the location of a content provider's file. */
class AbsoluteUrl(value: String) : yg.Url(value), app.reading.ReadingSource {
    override fun scheme(): String? = value.substringBefore(':', "").takeIf { it.isNotEmpty() }
}
