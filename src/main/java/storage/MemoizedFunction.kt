package storage

/** A memoized function over any values. */
class MemoizedFunction(compute: (Any?) -> Any?) : MemoFunction<Any?, Any?>(compute)
