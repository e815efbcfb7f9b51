package je

/** The task runner's outcome, completed with its state ([app.download.TaskRunner.ResultSource.R]). */
typealias n1_2 = app.download.TaskRunner.ResultSource
