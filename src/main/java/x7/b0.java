package x7;

import com.google.common.util.concurrent.ListenableFuture;

/** A future that tells listeners when it completes. */
public interface b0<V> extends ListenableFuture<V> {
    /** Runs listener on executor once the future is done. */
    default void a(Runnable listener, java.util.concurrent.Executor executor) {
        addListener(listener, executor);
    }
}
