package continuation

/** A coroutine's continuation. */
typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>
