package app.sources

/** What is known about a resource (its file name, its media type...), by key. */
class LayoutSettings(builder: LayoutSettingsBuilder) : Map<String, Any?> by LinkedHashMap(builder)

/** Gathers the entries of a [LayoutSettings]. */
class LayoutSettingsBuilder : LinkedHashMap<String, Any?>()
