@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package results

/** Checks of a raw coroutine result. */
object ResultUtils {
    /** Throws the exception of a failed result; a value passes. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }
}
