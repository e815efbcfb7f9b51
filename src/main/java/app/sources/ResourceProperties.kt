package app.sources

/** What is known about a resource (its file name, its media type...), by key. */
class ResourceProperties(builder: ResourcePropertiesBuilder) : Map<String, Any?> by LinkedHashMap(builder)

/** Gathers the entries of a [ResourceProperties]. */
class ResourcePropertiesBuilder : LinkedHashMap<String, Any?>()
