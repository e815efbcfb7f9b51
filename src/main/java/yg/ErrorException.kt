package yg

/** An error of a failed [Try] carried as an exception, such as the cause of an IOException. */
class ErrorException(@JvmField val a: Any?) : Exception(a.toString())
