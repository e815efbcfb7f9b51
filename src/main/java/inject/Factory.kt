package inject

/** A [ValueSource] that builds a new value each time. */
interface Factory<T> : ValueSource<T>
