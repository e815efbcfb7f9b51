package async;

/** The context a coroutine runs in: Kotlin's own CoroutineContext. */
public interface ExecutionContext extends kotlin.coroutines.CoroutineContext {
}
