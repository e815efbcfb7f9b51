package deserialization

import metadata.NameResolver

/** Where a serialized declaration sits, with the name table to read it. */
open class ProtoContainer(@JvmField val nameResolver: NameResolver)
