package work

/** Names one run of a piece of work, so that it can be stopped. */
open class WorkKey(@JvmField val id: String)
