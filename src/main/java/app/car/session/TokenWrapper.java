/*
 * Wraps a t3.p0_2 token as a SessionToControllerCallback. Equality and hashing depend only on the
 * token, so wrappers around equal tokens are interchangeable.
 */
package app.car.session;

import java.util.Objects;

public final class TokenWrapper implements SessionToControllerCallback {
    public final t3.p0_2 token;


    public TokenWrapper(t3.p0_2 token) {
        this.token = token;
    }

    public final boolean equals(Object obj) {
        return this == obj || !(obj == null || TokenWrapper.class != obj.getClass() || !Objects.equals(this.token, ((TokenWrapper) obj).token));
    }

    public final int hashCode() {
        return Objects.hash(this.token);
    }
}
