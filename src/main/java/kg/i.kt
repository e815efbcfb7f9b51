package kg

/** The settings a reader's view is shown with. */
typealias i = app.config.ReaderConfig
