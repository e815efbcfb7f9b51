package callbacks;

/** A reference to the player that audio becoming noisy pauses (kind 19), kept in target. */
public final class NoisyCallback {
    public final int kind;
    public final Object target;

    public NoisyCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
