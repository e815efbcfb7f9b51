package extras

/** Extra values handed to a view-model factory, by key. */
open class CreationData {
    @JvmField
    val map: MutableMap<Any, Any?> = LinkedHashMap()
}
