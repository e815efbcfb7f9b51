package results

import content.io.Failure
import content.io.OperationResult
import content.io.Success

/** The outcome as Kotlin's Result: a success's value, or a failure's error as the exception. */
fun toResult(result: OperationResult<*>): Result<Any?> = when (result) {
    is Success<*> -> Result.success(result.value)
    is Failure -> Result.failure(result.error as Throwable)
}
