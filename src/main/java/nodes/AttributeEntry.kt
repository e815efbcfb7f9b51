package nodes

/** One attribute of an element. */
class AttributeEntry(@JvmField val key: String, @JvmField var value: String?) {
    fun updateValue(value: String) {
        this.value = value
    }
}
