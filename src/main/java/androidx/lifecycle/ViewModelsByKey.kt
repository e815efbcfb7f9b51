package androidx.lifecycle

/** Holds the view models of one owner by key. */
class ViewModelsByKey {
    @JvmField
    val models = LinkedHashMap<String, StoredViewModel>()
}
