package inject

/** Gives a value each time it is asked. */
interface ValueSource<T> {
    fun get(): T
}
