package androidx.lifecycle

/** Saved-state helpers for view models. */
object ViewModelSavedState {
    /** The creation-extras key under which the view model's key is passed to its factory. */
    @JvmField
    val VIEW_MODEL_KEY = Any()

    /**
     * Hands the model the saved-state registry and lifecycle of the factory that made it, once;
     * a model that keeps no saved state ignores them.
     */
    @JvmStatic
    fun attach(model: StoredViewModel, registry: Any, lifecycle: Any) {
        (model as? SavedStateAware)?.attach(registry, lifecycle)
    }

    /** A view model that keeps state in a saved-state registry. */
    interface SavedStateAware {
        fun attach(registry: Any, lifecycle: Any)
    }
}
