package app.config

/** The settings a reader's view is shown with. */
interface ReaderConfig
