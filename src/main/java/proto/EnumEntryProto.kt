package proto

import protobuf.ProtoMessage

/** The serialized form of a enum entry. */
open class EnumEntryProto : ProtoMessage()
