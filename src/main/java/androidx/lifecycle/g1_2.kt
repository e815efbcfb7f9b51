package androidx.lifecycle

/** Holds the view models of one owner by key. */
class g1_2 {
    @JvmField
    val a = LinkedHashMap<String, b1_2>()
}
