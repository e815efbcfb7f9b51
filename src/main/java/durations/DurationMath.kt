package durations

import timing.Span

/** Sums of durations. */
object DurationMath {
    @JvmStatic
    fun sum(spans: List<Span>): Long = spans.sumOf { it.raw }
}
