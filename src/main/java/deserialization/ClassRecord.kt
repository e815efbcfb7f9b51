package deserialization

import descriptors.ElementSource
import metadata.FormatVersion
import protos.ClassProto

/** A class's proto with the name table, format version and source it was read with. */
class ClassRecord(
    @JvmField val nameResolver: io.sentry.internal.debugmeta.b_2,
    @JvmField val proto: ClassProto,
    @JvmField val version: FormatVersion,
    @JvmField val source: ElementSource,
)
