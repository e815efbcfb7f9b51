package app.download

/** A download in chunks: its task's environment, its chunks, and the error it failed with. */
class DownloadJob(
    @JvmField val env: TaskEnv,
    @JvmField val chunks: List<ChunkInfo>,
) {
    @JvmField
    var error: TaskError? = null
}
