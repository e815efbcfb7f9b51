package qf;

/** Settings the audiobook player runs with: volume and speed. */
public final class AudioSettings {
    public final double volume;
    public final double speed;

    public AudioSettings(double volume, double speed) {
        this.volume = volume;
        this.speed = speed;
    }

    public String toString() {
        return "AudioSettings(volume=" + volume + ", speed=" + speed + ")";
    }
}
