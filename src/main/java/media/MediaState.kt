package media

/** The reader plugin's hub, under the name the teardown gives it. */
typealias MediaState = app.media2.ReaderRegistry
