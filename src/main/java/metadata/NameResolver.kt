package metadata

/** The name table of serialized metadata. */
interface NameResolver
