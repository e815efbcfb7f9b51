package app.reader

/** How one resource of a publication is encrypted: the [id] of its algorithm. */
class SessionEntry(@JvmField val id: String?)
