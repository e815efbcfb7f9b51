package events

/** The sink of an event channel, set while Dart listens and null otherwise. */
open class EventHolder {
    @JvmField
    var sink: Any? = null
}
