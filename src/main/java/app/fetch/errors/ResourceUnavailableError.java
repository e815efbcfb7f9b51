/*
 * Resource error with a caller-supplied message and cause; it adds nothing to ResourceError.
 */
package app.fetch.errors;

import util.ErrorDetail;

public final class ResourceUnavailableError extends ResourceError {

    public ResourceUnavailableError(String message, ErrorDetail errorDetail) {
        super(message, errorDetail);
    }

}
