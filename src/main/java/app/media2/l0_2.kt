package app.media2

/** The codes of the reader plugin's failures, sent to Flutter by name. */
enum class l0_2 {
    unsupportedScheme,
    unsupportedFormat,
    readError,
    unexpectedError,
}
