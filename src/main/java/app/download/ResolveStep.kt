package app.download

/** The file that a finished transfer is moved from: a [java.io.File]. */
typealias ResolveStep = java.io.File
