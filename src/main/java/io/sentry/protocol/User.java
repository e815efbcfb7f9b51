/*
 * Holds a user's id, email, IP address and username; the constructor checks nothing, so any getter
 * may return null.
 */
package io.sentry.protocol;

/** The user an event belongs to. */
public final class User {
    /**
     * Fields are final, so a changed user means a new instance.
     */
    private final String id;
    private final String email;
    private final String ipAddress;
    private final String username;

    public User(String id, String email, String ipAddress, String username) {
        this.id = id;
        this.email = email;
        this.ipAddress = ipAddress;
        this.username = username;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getUsername() {
        return username;
    }
}
