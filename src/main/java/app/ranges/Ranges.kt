package app.ranges

/** The range with a negative start moved to 0. */
fun LongRange.normaliseRange(): LongRange = if (first < 0) 0L..last else this

/** Fails when the range holds more bytes than one array can. */
fun LongRange.checkOrThrow() {
    require(isEmpty() || last - first + 1 <= Int.MAX_VALUE) { "The range $this is too large to be read at once." }
}
