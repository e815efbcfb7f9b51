package futures;

import com.google.common.util.concurrent.AbstractFuture;

/** The future result of a library request. */
public interface ResultFuture extends Observable {
    /** A result that is already there. */
    static ResultFuture of(Object value) {
        Settled future = new Settled();
        future.set(value);
        return future;
    }

    /** A future result completed by its owner. */
    final class Settled extends AbstractFuture<Object> implements ResultFuture {
        @Override
        public boolean set(Object value) {
            return super.set(value);
        }

        @Override
        public boolean setException(Throwable failure) {
            return super.setException(failure);
        }
    }
}
