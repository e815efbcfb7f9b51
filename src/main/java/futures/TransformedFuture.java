package futures;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** A future made from another by a transformation. */
public final class TransformedFuture extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> {
    public TransformedFuture(ListenableFuture<Object> delegate) {
        super(delegate);
    }
}
