package app.ids

/** A number of 96 bits, kept as three parts of 32 bits: [high], [middle] and [low]. */
class LargeNumber(@JvmField val high: Int, @JvmField val middle: Int, @JvmField val low: Int)
