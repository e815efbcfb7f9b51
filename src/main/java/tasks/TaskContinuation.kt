package tasks

/** Runs after a task, giving a value or a further task. */
interface TaskContinuation {
    fun then(task: Task): Any?
}
