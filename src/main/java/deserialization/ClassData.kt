package deserialization

/** The serialized data of a class. */
interface ClassData
