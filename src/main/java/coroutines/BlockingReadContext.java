package coroutines;

/** The context of blocking reads: the empty coroutine context. */
public final class BlockingReadContext {
    public static final kotlin.coroutines.CoroutineContext INSTANCE = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;

    private BlockingReadContext() {
    }
}
