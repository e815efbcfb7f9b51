/*
 * Immutable pair of a Uri and a boolean, equal only when both fields match, with a hash consistent
 * with that equality.
 */
package app.work;

import android.net.Uri;

/** An immutable pair of a {@link Uri} and a flag. */
public final class UriAndFlag {

    public final Uri uri;

    public final boolean enabled;

    public UriAndFlag(final boolean enabled, final Uri uri) {
        this.uri = uri;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;

        final Class cls = (o != null) ? o.getClass() : null;
        // Requires the exact class; a null argument fails here because cls is then null.
        if (!UriAndFlag.class.equals(cls)) return false;

        o.getClass();
        final UriAndFlag entry = (UriAndFlag) o;
        return uri.equals(entry.uri) && this.enabled == entry.enabled;
    }

    @Override
    public final int hashCode() {
        // 31 times the uri hash plus the boolean's hash. uri must be non-null here and in equals.
        return (uri.hashCode() * 31) + Boolean.hashCode(enabled);
    }
}
