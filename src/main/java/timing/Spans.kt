package timing

/** Conversions to [Span] values. */
object Spans {
    /** Seconds to milliseconds. */
    @JvmStatic
    fun fromDouble(seconds: Double): Long = Math.round(seconds * 1000.0)

    @JvmStatic
    fun fromInt(value: Int, unit: java.util.concurrent.TimeUnit): Long = unit.toMillis(value.toLong())
}
