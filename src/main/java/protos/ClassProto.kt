package protos

/** The serialized form of a class. */
interface ClassProto
