package jh;

/** A media type, kept as its text (for example "application/xhtml+xml"). */
public final class MediaType {
    public static final MediaType HTML = new MediaType("text/html");
    public static final MediaType XHTML = new MediaType("application/xhtml+xml");
    public static final MediaType MP3 = new MediaType("audio/mpeg");
    public static final MediaType OPUS = new MediaType("audio/opus");
    public static final MediaType JSON_PROBLEM_DETAILS = new MediaType("application/problem+json");
    public static final MediaType PDF = new MediaType("application/pdf");

    public final String r;

    public MediaType(String value) {
        this.r = value;
    }

    public boolean equals(Object other) {
        return other instanceof MediaType && ((MediaType) other).r.equals(r);
    }

    public int hashCode() {
        return r.hashCode();
    }

    public String toString() {
        return r;
    }

    /** Whether this is the media type of other, their parameters aside. */
    public boolean b(MediaType other) {
        return r.split(";")[0].trim().equalsIgnoreCase(other.r.split(";")[0].trim());
    }
}
