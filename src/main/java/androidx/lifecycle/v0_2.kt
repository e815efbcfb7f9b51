package androidx.lifecycle

/** Saved-state helpers for view models, and the coroutine scopes of lifecycles and view models. */
object v0_2 {
    /** The coroutine scope of [owner]'s lifecycle. */
    @JvmStatic
    fun e(owner: LifecycleOwner): kotlinx.coroutines.CoroutineScope = owner.lifecycleScope

    /** Runs [block] each time [owner]'s lifecycle reaches [state], cancelling it when it falls below. */
    suspend fun i(owner: LifecycleOwner, state: Lifecycle.State, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(state, block)

    /** The coroutine scope of [model], cancelled when the model is cleared. */
    @JvmStatic
    fun g(model: ViewModel): kotlinx.coroutines.CoroutineScope = ViewModelScopes.of(model)

    /** The creation-extras key under which the view model's key is passed to its factory. */
    @JvmField
    val e = Any()

    /**
     * Hands the model the saved-state registry and lifecycle of the factory that made it, once;
     * a model that keeps no saved state ignores them.
     */
    @JvmStatic
    fun a(model: StoredViewModel, registry: Any, lifecycle: Any) {
        (model as? SavedStateAware)?.attach(registry, lifecycle)
    }

    /** A view model that keeps state in a saved-state registry. */
    interface SavedStateAware {
        fun attach(registry: Any, lifecycle: Any)
    }
}
