package app.download

/**
 * Tracks a transfer's progress: the bytes written now and the bytes already there before, and
 * when the next progress report is due; [onProgress] gets each report.
 */
class ProgressTracker(private val onProgress: (Double, Long, TaskRecord) -> Unit = { _, _, _ -> }) {
    @JvmField
    @Volatile
    var ready: Boolean = false

    @JvmField
    var writtenBytes: Long = 0

    @JvmField
    var baseBytes: Long = 0

    private var lastProgress = 0.0
    private var nextReportTime = 0L

    /** A report is due when progress moved by more than 2% and half a second has passed since the last one. */
    fun shouldNotify(progress: Double, now: Long): Boolean = progress - lastProgress > 0.02 && now > nextReportTime

    fun notifyProgress(progress: Double, expectedSize: Long, task: TaskRecord) {
        lastProgress = progress
        nextReportTime = System.currentTimeMillis() + 500
        onProgress(progress, expectedSize, task)
    }
}
