/*
 * Content error for resources too large to read on this device. It keeps the wrapped throwable
 * cause in a typed field returned by getCause.
 */
package content.io;

import util.ErrorDetail;
import shared.WrappedThrowable;

public final class ResourceTooLargeException extends ContentException {
    public final WrappedThrowable cause;

    public ResourceTooLargeException(WrappedThrowable e) {
        super("The resource is too large to be read on this device.", e);
        this.cause = e;
    }

    @Override
    public ErrorDetail getCause() {
        return this.cause;
    }
}
