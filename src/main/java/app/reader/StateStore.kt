package app.reader

/** Values kept by [StoreKey]; a null value removes the key. */
class StateStore {
    private val values = LinkedHashMap<StoreKey, Any>()

    fun setValue(key: StoreKey, value: String?) = put(key, value)

    fun put(key: StoreKey, value: Any?) {
        if (value == null) values.remove(key) else values[key] = value
    }
}
