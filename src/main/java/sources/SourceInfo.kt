package sources

/** Where a list's items were taken from. */
interface SourceInfo
