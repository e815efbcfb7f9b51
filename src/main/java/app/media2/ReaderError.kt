package app.media2

/** A reader failure to report to Flutter, with its kind (3: audio playback). */
class ReaderError(@JvmField val error: Any?, @JvmField val kind: Int)
