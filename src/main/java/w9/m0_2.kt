package w9

/** A failure of the reader plugin, as it is reported to Flutter. */
typealias m0_2 = app.media2.PublicationError
