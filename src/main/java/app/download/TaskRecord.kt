package app.download

/** A transfer task, known by its id. */
class TaskRecord(@JvmField val taskId: String) {
    val id: String
        get() = taskId
}
