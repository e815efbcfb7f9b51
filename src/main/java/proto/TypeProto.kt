package proto

import protobuf.ProtoMessage

/** The serialized form of a type. */
open class TypeProto : ProtoMessage()
