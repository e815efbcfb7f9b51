/*
 * Content error for decoding failures. The one-argument constructors use a fixed message and wrap
 * their argument as the cause, either a plain message or an exception.
 */
package content.io;

import util.ErrorDetail;
import shared.MessageError;
import shared.WrappedThrowable;

public final class DecodeException extends ContentException {
    public DecodeException(String message, ErrorDetail cause) {
        super(message, cause);
    }

    public DecodeException(String message) {
        this("An error occurred while attempting to decode the content.", new MessageError(message));
    }

    public DecodeException(Exception exception) {
        this("An error occurred while attempting to decode the content.", new WrappedThrowable(exception));
    }
}
