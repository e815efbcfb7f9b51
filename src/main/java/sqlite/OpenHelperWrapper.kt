package sqlite

/** Wraps a database open helper. */
interface OpenHelperWrapper
