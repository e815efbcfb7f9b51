package app.download

/** The tasks one notification stands for, as its action gets them ([c]). */
class k1_2(private val tasks: List<TaskRecord>) {
    fun c(): List<TaskRecord> = tasks
}
