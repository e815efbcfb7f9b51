package xa

/** A preference's default [value], for when it is not set. */
class x_2(@JvmField val value: Any?)
