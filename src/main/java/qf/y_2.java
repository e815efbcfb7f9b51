package qf;

/** The volume and speed asked of the audiobook player. */
public final class y_2 {
    public final double volume;
    public final double speed;

    public y_2(double volume, double speed) {
        this.volume = volume;
        this.speed = speed;
    }
}
