package drm

/** A key or provisioning request handed to a session's request handler. */
class RequestTask(
    @JvmField val taskId: Long,
    @JvmField val allowRetry: Boolean,
    @JvmField val startTimeMs: Long,
    @JvmField val request: Any?,
) {
    @JvmField
    var errorCount = 0
}
