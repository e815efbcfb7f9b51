package ch

/** A resource that hands its reads and its length on to [r]. */
class f_2(@JvmField val r: lh.Resource) : lh.Resource by r
