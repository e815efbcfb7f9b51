@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package results

/** Checks of a raw coroutine result. */
object ResultUtils {
    /** Throws the exception of a failed result; a value passes. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }

    /** The raw value of a boxed result: its value, or the failure that holds its exception. */
    @JvmStatic
    fun unbox(result: Any?): Any? = (result as Result<*>).value

    /** The exception of a raw result that failed, or null for a value. */
    @JvmStatic
    fun exceptionOf(value: Any?): Throwable? = (value as? Result.Failure)?.exception
}
