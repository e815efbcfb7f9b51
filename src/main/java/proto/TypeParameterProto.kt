package proto

import protobuf.ProtoMessage

/** The serialized form of a type parameter. */
open class TypeParameterProto : ProtoMessage()
