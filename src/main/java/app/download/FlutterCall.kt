package app.download

/**
 * A call to Flutter on the downloader's background channel: [method] with the task's JSON and
 * [argument]; [onFailure] runs when it cannot be delivered or Flutter answers with an error.
 */
class FlutterCall(
    @JvmField val task: TaskRecord,
    @JvmField val method: String,
    @JvmField val argument: Any?,
    @JvmField val onFailure: (suspend () -> Any?)?,
)
