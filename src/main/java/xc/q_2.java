package xc;

/** A member's signature, "name(desc)", with "@i" for its i-th parameter. */
public final class q_2 {
    public final String a;

    public q_2(String signature) {
        this.a = signature;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof q_2 && ((q_2) other).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a;
    }
}
