package lazyinit

/** A value computed once, on first use, under a lock. */
class SyncLazy(initializer: () -> Any?) {
    private val lazyValue = lazy(initializer)

    fun getValue(): Any? = lazyValue.value
}
