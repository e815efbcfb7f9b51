package manifest

/** A manifest that can be cut down to some of its streams. */
interface FilterableManifest {
    fun copyWith(streamKeys: List<*>): Any?
}
