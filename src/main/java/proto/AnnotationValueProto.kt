package proto

import protobuf.ProtoMessage

/** The serialized form of a annotation value. */
open class AnnotationValueProto : ProtoMessage()
