package ph

/** An entry of an archive served as a resource: its reads and length are those of [r]. */
class g_2(@JvmField val r: lh.Resource) : lh.Resource by r
