package w9

/** A publication or asset whose format is not supported; [a] is the error behind it. */
class UnsupportedFormatError(@JvmField val a: Any?) : app.media2.PublicationError(app.media2.PublicationErrorCode.unsupportedFormat, "The format is not supported", a)
