package scheduling

/** The database schema of an event store. */
interface StoreSchema
