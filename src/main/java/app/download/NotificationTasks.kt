package app.download

/** The tasks one notification stands for, as its action gets them. */
class NotificationTasks(@JvmField val tasks: List<TaskRecord>)
