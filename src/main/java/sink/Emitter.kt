package sink

/** Sends values on. */
interface Emitter {
    fun emit(value: Any?)
}
