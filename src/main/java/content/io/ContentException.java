package content.io;

import java.io.IOException;

import results.ContentErrorCause;
import util.ErrorDetail;

/**
 * Base for content errors: a fixed message plus a cause; the message getter cannot be overridden.
 */
public abstract class ContentException implements ErrorDetail {
    public final ErrorDetail cause;
    public final String message;

    public ContentException(String message, ErrorDetail cause) {
        this.message = message;
        this.cause = cause;
    }

    @Override
    public ErrorDetail getCause() {
        return this.cause;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    /**
     * Throws this error as an IOException whose message starts with the given prefix and whose
     * cause carries this error.
     */
    public final void throwIoException(String prefix) throws IOException {
        throw new IOException(prefix + this.message, new ContentErrorCause(this));
    }
}
