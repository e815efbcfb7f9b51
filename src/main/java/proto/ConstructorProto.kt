package proto

import protobuf.ProtoMessage

/** The serialized form of a constructor. */
open class ConstructorProto : ProtoMessage()
