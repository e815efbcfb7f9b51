package storage

/** Makes memoized functions. */
open class Storage {
    fun <K, V> memoize(compute: (K) -> V): MemoFunction<K, V> = MemoFunction(compute)
}
