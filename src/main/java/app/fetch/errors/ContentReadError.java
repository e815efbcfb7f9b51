/*
 * Content error for a failed read, with a fixed message and a non-null ContentException cause.
 * Equality, hash and text depend only on that cause.
 */
package app.fetch.errors;

import content.io.ContentException;
import kotlin.jvm.internal.Intrinsics;
import util.ErrorDetail;

public final class ContentReadError extends ContentError {
    public final ContentException cause;

    public ContentReadError(ContentException cause) {
        super("An error occurred while trying to read content.", cause);
        // This null check runs after super, so a null cause throws NullPointerException here.
        cause.getClass();
        this.cause = cause;
    }

    @Override
    public final ErrorDetail getCause() {
        return this.cause;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentReadError)) {
            return false;
        }
        ContentReadError that = (ContentReadError) other;
        // Two instances are equal exactly when their causes are equal; hashCode below follows the
        // same rule.
        if (!Intrinsics.areEqual(this.cause, that.cause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.cause.hashCode();
    }

    @Override
    public final String toString() {
        return "Reading(cause=" + this.cause + ')';
    }

}
