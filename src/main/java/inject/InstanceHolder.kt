package inject

/** A [ValueSource] that holds one instance. */
interface InstanceHolder<T> : ValueSource<T>
