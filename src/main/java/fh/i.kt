package fh

/** What is known of a resource's format before it is read: its media type and file extension. */
class i(@JvmField val a: String? = null, @JvmField val b: String? = null)
