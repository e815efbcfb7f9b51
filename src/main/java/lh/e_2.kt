package lh

/** A resource that hands its reads and its length on to [s]. */
open class e_2(@JvmField val s: m) : m by s
