package proto

import protobuf.ProtoMessage

/** The serialized form of a function. */
open class FunctionProto : ProtoMessage()
