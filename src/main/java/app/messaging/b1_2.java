package app.messaging;

/** How fast a player plays (media3's PlaybackParameters): a the speed, b the pitch. */
public final class b1_2 {
    public final float a;
    public final float b;

    public b1_2(float speed, float pitch) {
        this.a = speed;
        this.b = pitch;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof b1_2)) {
            return false;
        }
        b1_2 parameters = (b1_2) other;
        return a == parameters.a && b == parameters.b;
    }

    @Override
    public int hashCode() {
        return Float.floatToRawIntBits(a) * 31 + Float.floatToRawIntBits(b);
    }
}
