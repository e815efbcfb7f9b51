package backend

/** The store behind a transport backend. */
interface BackendStore
