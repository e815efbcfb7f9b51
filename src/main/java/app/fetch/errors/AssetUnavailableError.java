/*
 * Asset error with a caller-supplied message and cause; it adds nothing to AssetError.
 */
package app.fetch.errors;

import util.ErrorDetail;

public final class AssetUnavailableError extends AssetError {

    public AssetUnavailableError(String message, ErrorDetail errorDetail) {
        super(message, errorDetail);
    }

}
