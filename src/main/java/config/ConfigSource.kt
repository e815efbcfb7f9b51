package config

/** Where a named holder takes its configuration from. */
interface ConfigSource
