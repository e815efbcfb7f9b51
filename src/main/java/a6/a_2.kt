package a6

/** A holder of one value [r], filled later (a database reference, a counter, a listener's target). */
class a_2(@JvmField var r: Any?) {
    /** An empty holder; the kind says what it will hold. */
    constructor(kind: Int) : this(null)
}
