package descriptors

/** Where a declaration comes from. */
interface ElementSource
