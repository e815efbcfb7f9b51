package deps

/** A dependency handed to a holder by its factory. */
interface Dependency
