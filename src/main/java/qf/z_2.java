package qf;

/** Settings the audiobook player runs with: volume and speed. */
public final class z_2 {
    public final double volume;
    public final double speed;

    public z_2(double volume, double speed) {
        this.volume = volume;
        this.speed = speed;
    }

    public String toString() {
        return "AudioSettings(volume=" + volume + ", speed=" + speed + ")";
    }
}
