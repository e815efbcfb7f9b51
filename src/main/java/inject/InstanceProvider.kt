package inject

/** A [ValueSource] of instances. */
interface InstanceProvider : ValueSource<Any>
