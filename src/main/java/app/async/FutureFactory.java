/*
 * Makes Guava futures that are already done when handed out, typed as Observable.
 */
package app.async;

import app.futures.Observable;

import com.google.common.util.concurrent.AbstractFuture;

/** Makes results that are there from the start. */
public final class FutureFactory {
    private FutureFactory() {
    }

    public static Observable completed(Object value) {
        Completed result = new Completed();
        result.set(value);
        return result;
    }

    /**
     * Redeclares set so that FutureFactory, in this package, may call the protected set of
     * AbstractFuture, which lies in another package.
     */
    private static final class Completed extends AbstractFuture implements Observable {
        @Override
        protected boolean set(Object value) {
            return super.set(value);
        }
    }
}
