package sqlite

/** Makes database open helpers. */
interface OpenHelperSource
