package app.download

/** Tracks a transfer's progress: bytes written, the bytes already there, and when to tell about it. */
class ProgressTracker {
    @JvmField
    @Volatile
    var ready: Boolean = false
}
