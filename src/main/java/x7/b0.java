package x7;

import com.google.common.util.concurrent.ListenableFuture;

/** A future that tells listeners when it completes. */
public interface b0<V> extends ListenableFuture<V> {
}
