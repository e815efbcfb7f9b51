package tasks

/** The continuation that gives the task itself. */
class Passthrough private constructor() : TaskContinuation {
    override fun then(task: Task): Any? = task

    companion object {
        @JvmField
        val INSTANCE = Passthrough()
    }
}
