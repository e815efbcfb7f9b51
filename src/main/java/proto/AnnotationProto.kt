package proto

import protobuf.ProtoMessage

/** The serialized form of a annotation. */
open class AnnotationProto : ProtoMessage()
