package proto

import protobuf.ProtoMessage

/** The serialized form of a property. */
open class PropertyProto : ProtoMessage()
