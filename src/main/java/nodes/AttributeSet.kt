package nodes

/** Attributes by key, in the order they were put. */
class AttributeSet {
    private val keys = ArrayList<String>()
    private val values = ArrayList<String>()

    fun put(key: String, value: String) {
        val i = indexOfKey(key)
        if (i >= 0) values[i] = value else { keys.add(key); values.add(value) }
    }

    fun indexOfKey(key: String): Int = keys.indexOf(key)

    /** The value of [key], or "" when it is not set. */
    fun get(key: String): String = indexOfKey(key).let { if (it >= 0) values[it] else "" }
}
