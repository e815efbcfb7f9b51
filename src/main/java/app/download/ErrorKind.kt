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
