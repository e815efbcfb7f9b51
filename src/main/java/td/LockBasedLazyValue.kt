package td

/** A value that [storage] computes with [initializer] on first use, under its lock. */
class LockBasedLazyValue(@JvmField val storage: LockBasedStorageManager, private val initializer: () -> Any?) : () -> Any? {
    private var computed = false
    private var value: Any? = null

    override fun invoke(): Any? = synchronized(storage.lock) {
        if (!computed) {
            value = initializer()
            computed = true
        }
        value
    }
}
