/*
 * Content error for data-access failures with a fixed message. It keeps its AccessError cause in a
 * typed field and returns it from getCause.
 */
package content.io;

import util.ErrorDetail;

public final class DataAccessException extends ContentException {
    public final AccessError cause;

    public DataAccessException(AccessError cause) {
        super("An error occurred while attempting to access data.", cause);
        this.cause = cause;
    }

    @Override
    public ErrorDetail getCause() {
        return this.cause;
    }
}
