package app.media2

/** A read-aloud failure to report to Flutter, with its kind (3: the engine, 0: the content). */
class TtsErrorEvent(@JvmField val error: Any?, @JvmField val kind: Int)
