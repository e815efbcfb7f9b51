package metadata

/** The version of a serialized metadata format. */
interface FormatVersion
