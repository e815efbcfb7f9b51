/*
 * Immutable speed and pitch pair, both required to be positive, with the speed also cached as a
 * rounded per-mille integer. DEFAULT is speed 1.0 at pitch 1.0. Equality compares the raw floats,
 * not the per-mille value.
 */
package app.messaging;

import java.util.Locale;

import util.PlatformUtil;
import validation.Checks;

public final class PlaybackSpeed {
    public static final PlaybackSpeed DEFAULT = new PlaybackSpeed(1.0f);
    public static final String FIELD_SPEED;
    public static final String FIELD_PITCH;
    public final float speed;
    public final float pitch;
    public final int speedPerMille;

    static {
        int apiLevel = PlatformUtil.API_LEVEL;
        FIELD_SPEED = Integer.toString(0, 36);
        FIELD_PITCH = Integer.toString(1, 36);
    }

    public PlaybackSpeed(float speed, float pitch) {
        Checks.checkArgument(speed > 0.0f);
        Checks.checkArgument(pitch > 0.0f);
        this.speed = speed;
        this.pitch = pitch;
        // For example, speed 0.3333f gives 333.3, which rounds to 333.
        this.speedPerMille = Math.round(speed * 1000.0f);
    }

    public PlaybackSpeed(float speed) {
        this(speed, 1.0f);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PlaybackSpeed.class != obj.getClass()) {
            return false;
        }
        PlaybackSpeed playbackParameters = (PlaybackSpeed) obj;
        // Exact float comparison, so two speeds with the same speedPerMille can still be unequal.
        return this.speed == playbackParameters.speed && this.pitch == playbackParameters.pitch;
    }

    @Override
    public int hashCode() {
        // The constructor admits only positive values, so no NaN or negative zero reaches here,
        // and floats that are == always have equal raw bits.
        return ((Float.floatToRawIntBits(this.speed) + 527) * 31) + Float.floatToRawIntBits(this.pitch);
    }

    @Override
    public String toString() {
        Object[] args = {this.speed, this.pitch};
        int apiLevel = PlatformUtil.API_LEVEL;
        // Locale.US keeps the decimal separator a period whatever the device locale.
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", args);
    }
}
