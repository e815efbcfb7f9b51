package app.errors

/** The outcome of a call that failed, standing where its value would be. */
class Failure(@JvmField val exception: Throwable)

/** The exception of a failed outcome, or null for a value. */
fun exceptionOf(outcome: Any?): Throwable? = (outcome as? Failure)?.exception
