package ig

/** A navigator part whose value [d0] is made when first needed. */
fun interface r_2 {
    fun d0(): Any?
}
