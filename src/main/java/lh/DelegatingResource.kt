package lh

/** A resource that hands its reads and its length on to [s]. */
open class DelegatingResource(@JvmField val s: Resource) : Resource by s
