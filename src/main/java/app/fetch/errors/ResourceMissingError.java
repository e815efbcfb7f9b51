/*
 * Resource error with a caller-supplied message and cause; it adds nothing to ResourceError.
 */
package app.fetch.errors;

import util.ErrorDetail;

public final class ResourceMissingError extends ResourceError {
    public ResourceMissingError(String message, ErrorDetail errorDetail) {
        super(message, errorDetail);
    }

}
