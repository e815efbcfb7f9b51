package app.media2

/** The codes of the reader plugin's failures, sent to Flutter by name. */
enum class PublicationErrorCode {
    unsupportedScheme,
    unsupportedFormat,
    readError,
    unexpectedError,
}
