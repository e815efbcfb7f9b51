package proto

import protobuf.ProtoMessage

/** The serialized form of a value parameter. */
open class ValueParameterProto : ProtoMessage()
