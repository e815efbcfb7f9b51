package qf;

/** The volume and speed asked of the audiobook player. */
public final class AudioPreferences {
    public final double volume;
    public final double speed;

    public AudioPreferences(double volume, double speed) {
        this.volume = volume;
        this.speed = speed;
    }
}
