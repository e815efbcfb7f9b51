/*
 * Asset error for a failed read, with a fixed message and a ContentException as its cause.
 */
package app.fetch.errors;

import content.io.ContentException;
import util.ErrorDetail;

public final class AssetReadError extends AssetError {
    public final ContentException cause;

    public AssetReadError(ContentException cause) {
        super("An error occurred when trying to read asset.", cause);
        // Throws NullPointerException on a null cause, but only after super has already stored it.
        cause.getClass();
        this.cause = cause;
    }

    @Override
    public final ErrorDetail getCause() {
        return this.cause;
    }

}
