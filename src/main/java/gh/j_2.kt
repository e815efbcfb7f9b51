package gh

/** A failed HTTP response: its status, media type [d] and body [e], if any. */
class j_2(@JvmField val status: Int, @JvmField val d: jh.MediaType?, @JvmField val e: ByteArray?)
