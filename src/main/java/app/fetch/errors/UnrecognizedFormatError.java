/*
 * Content error for a resource whose format could not be inferred. UNRECOGNIZED is a shared
 * instance with a null cause.
 */
package app.fetch.errors;

import content.io.ContentException;

public final class UnrecognizedFormatError extends ContentError {
    public static final UnrecognizedFormatError UNRECOGNIZED = new UnrecognizedFormatError("Format of resource could not be inferred.", null);

    public UnrecognizedFormatError(String message, ContentException contentException) {
        super(message, contentException);
    }

    /**
     * Any two UnrecognizedFormatError objects are equal whatever their messages, and hashCode
     * returns one fixed constant to stay consistent with that.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof UnrecognizedFormatError) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -1116574922;
    }

    @Override
    public final String toString() {
        return "NotRecognized";
    }

}
