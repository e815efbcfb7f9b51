package app.download

/** What kind of failure ended a task. */
enum class ErrorKind {
    general,
    fileSystem,
    url,
    connection,
    resume,
    httpResponse,
}

/** The same kinds, as the task runner names them. */
typealias g1_2 = ErrorKind
