package yg

/** An error of a failed [y_2] carried as an exception, such as the cause of an IOException. */
class k_2(@JvmField val a: Any?) : Exception(a.toString())
