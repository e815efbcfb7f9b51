package channels

/** Receives the events sent to the Dart side on an event channel. */
fun interface EventSink {
    fun emit(event: Any?)
}
