package storage

/** A function whose results are kept, so each argument is computed once. */
open class MemoFunction<K, V>(private val compute: (K) -> V) {
    private val results = HashMap<K, V>()

    @Synchronized
    fun invoke(key: K): V = results.getOrPut(key) { compute(key) }
}
