package wb

/** A range of byte offsets: Kotlin's own LongRange. */
typealias h_2 = LongRange
