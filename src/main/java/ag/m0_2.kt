package ag

/** The EPUB navigator's reading preferences. */
typealias m0_2 = app.reader.EpubPreferences
