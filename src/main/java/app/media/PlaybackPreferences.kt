package app.media

/** The audio preferences an engine starts with: those Flutter gives. */
typealias PlaybackPreferences = app.media2.MediaPreferences
