package tasks

/** A task completed by its owner. */
class TaskResult : Task() {
    fun setResult(value: Any?) = finish(value, null)

    fun setException(error: Exception) = finish(null, error)
}
