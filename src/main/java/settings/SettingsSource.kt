package settings

/** Where a named holder takes its settings from. */
interface SettingsSource
