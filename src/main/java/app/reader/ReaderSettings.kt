package app.reader

/** How the EPUB navigator factory is set up: the values the preferences fall back to. */
class ReaderSettings(@JvmField val defaults: SettingsDefaults = SettingsDefaults(null, null, null, null, null, null))
