package finder

/** Looks classes up by id. */
interface ClassLookup
