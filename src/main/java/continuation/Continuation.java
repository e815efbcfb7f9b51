package continuation;

/** A suspended computation's continuation: Kotlin's own. */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
