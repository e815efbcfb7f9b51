package deserialization

import metadata.NameResolver
import protobuf.ProtoMessage

/** A class's proto as the container of its members. */
class ClassProtoContainer(@JvmField val classProto: ProtoMessage, nameResolver: NameResolver) : ProtoContainer(nameResolver)
