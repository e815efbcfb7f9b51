package names

/** Identifies a class among serialized class data. */
interface ClassKey
