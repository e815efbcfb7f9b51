package app.fetch.errors

import app.format.FormatSpec
import content.io.ReaderSource

/** A resource opened as a container, with its format. */
data class ResolvedContent(val format: FormatSpec, val container: ReaderSource)
