package constructors

/** Makes new instances of one type. */
interface InstanceFactory {
    fun construct(): Any?
}
