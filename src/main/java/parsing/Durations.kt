package parsing

import timing.Span
import timing.Spans

/** Parses time offsets. */
object Durations {
    /** A number of seconds such as "12.5" as a [Span]; null when it is no number. */
    @JvmStatic
    fun parse(value: String?): Span? = value?.trim()?.toDoubleOrNull()?.let { Span(Spans.fromDouble(it)) }
}
