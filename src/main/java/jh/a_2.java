package jh;

/** A media type, kept as its text (for example "application/xhtml+xml"). */
public final class a_2 {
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
}
