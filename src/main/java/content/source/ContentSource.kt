package content.source

/** The bytes behind a URL: the project's app.sources.ContentSource. */
typealias ContentSource = app.sources.ContentSource
