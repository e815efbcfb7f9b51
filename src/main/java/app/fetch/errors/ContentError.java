/*
 * Base for content error details. The cause must be a ContentException or null, and getCause
 * returns it as an ErrorDetail. getMessage is final and returns the stored message.
 */
package app.fetch.errors;

import content.io.ContentException;
import util.ErrorDetail;

public abstract class ContentError implements ErrorDetail {
    public final String message;
    public final ErrorDetail cause;

    public ContentError(String message, ContentException contentException) {
        this.message = message;
        this.cause = contentException;
    }

    @Override
    public ErrorDetail getCause() {
        return this.cause;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
