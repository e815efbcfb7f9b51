package app.messaging;

/** How fast a player plays (media3's PlaybackParameters): a the speed, b the pitch. */
public final class SpeedAndPitch {
    public final float a;
    public final float b;

    public SpeedAndPitch(float speed, float pitch) {
        this.a = speed;
        this.b = pitch;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SpeedAndPitch)) {
            return false;
        }
        SpeedAndPitch parameters = (SpeedAndPitch) other;
        return a == parameters.a && b == parameters.b;
    }

    @Override
    public int hashCode() {
        return Float.floatToRawIntBits(a) * 31 + Float.floatToRawIntBits(b);
    }
}
