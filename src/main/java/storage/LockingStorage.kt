package storage

/** A storage whose memoized functions are named for debugging. */
class LockingStorage(@JvmField val debugText: String) : Storage() {
    fun createMemoizedFunction(compute: (Any?) -> Any?): MemoizedFunction = MemoizedFunction(compute)

    fun createMemoizedFunctionWithNullableValues(compute: (Any?) -> Any?): MemoizedFunction = MemoizedFunction(compute)
}
