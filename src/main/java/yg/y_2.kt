package yg

/** The outcome of an operation that may fail: [x_2] holds its value, [w_2] its failure. */
sealed class y_2 {
    /** The value of a success, or null for a failure. */
    fun a(): Any? = (this as? x_2)?.b
}

/** A success; [b] is the value. */
class x_2(@JvmField val b: Any?) : y_2()

/** A failure; [b] is the error. */
class w_2(@JvmField val b: Any?) : y_2()
