package support

/** The wall clock, in milliseconds. */
class WallClock {
    fun getTime(): Long = System.currentTimeMillis()
}
