package androidx.lifecycle

/** A view model kept in a [g1_2] store; [b] clears it when the store replaces or drops it. */
open class b1_2 {
    @JvmField
    var cleared = false

    /** Called once when the model is cleared. */
    protected open fun onCleared() {}

    fun b() {
        cleared = true
        onCleared()
    }
}
