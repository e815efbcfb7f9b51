package androidx.lifecycle

/** A view model kept in a [ViewModelsByKey] store; [clear] clears it when the store replaces or drops it. */
open class StoredViewModel {
    @JvmField
    var cleared = false

    /** Called once when the model is cleared. */
    protected open fun onCleared() {}

    fun clear() {
        cleared = true
        onCleared()
    }
}
