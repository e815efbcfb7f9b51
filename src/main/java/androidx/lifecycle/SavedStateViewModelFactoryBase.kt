package androidx.lifecycle

/** A view-model factory tied to a saved-state registry ([registry]) and a lifecycle ([lifecycle]). */
abstract class SavedStateViewModelFactoryBase : StoredViewModelFactory {
    @JvmField
    var lifecycle: Any? = null
    @JvmField
    var registry: Any? = null
}
