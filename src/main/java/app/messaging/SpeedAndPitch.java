/*
 * Holds a player's speed and pitch as two floats, compared field by field.
 */
package app.messaging;

/** How fast a player plays (media3's PlaybackParameters): its speed and pitch. */
public final class SpeedAndPitch {
    public final float speed;
    public final float pitch;

    public SpeedAndPitch(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SpeedAndPitch)) {
            return false;
        }
        SpeedAndPitch parameters = (SpeedAndPitch) other;
        // Uses float ==, so two objects are equal only when both speed and pitch compare equal.
        return speed == parameters.speed && pitch == parameters.pitch;
    }

    @Override
    public int hashCode() {
        // Mixes the raw bit patterns of speed and pitch. Multiplying speed's bits by 31 can
        // overflow, and int arithmetic in Java then wraps around.
        return Float.floatToRawIntBits(speed) * 31 + Float.floatToRawIntBits(pitch);
    }
}
