package jh;

/** A media type, kept as its text (for example "application/xhtml+xml"). */
public final class a_2 {
    public static final a_2 H = new a_2("text/html");
    public static final a_2 p0 = new a_2("application/xhtml+xml");
    public static final a_2 R = new a_2("audio/mpeg");
    public static final a_2 c0 = new a_2("audio/opus");
    public static final a_2 L = new a_2("application/problem+json");
    public static final a_2 d0 = new a_2("application/pdf");

    public final String r;

    public a_2(String value) {
        this.r = value;
    }

    public boolean equals(Object other) {
        return other instanceof a_2 && ((a_2) other).r.equals(r);
    }

    public int hashCode() {
        return r.hashCode();
    }

    public String toString() {
        return r;
    }

    /** Whether this is the media type of other, their parameters aside. */
    public boolean b(a_2 other) {
        return r.split(";")[0].trim().equalsIgnoreCase(other.r.split(";")[0].trim());
    }
}
