package androidx.lifecycle

/** A view-model factory tied to a saved-state registry ([e]) and a lifecycle ([d]). */
abstract class y0_2 : e1_2 {
    @JvmField
    var d: Any? = null
    @JvmField
    var e: Any? = null
}
