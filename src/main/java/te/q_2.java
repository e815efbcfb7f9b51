package te;

/** The parts of a date, time and offset being formatted or parsed; each is null until set. */
public final class q_2 {
    public final r_2 a;

    public q_2(r_2 contents) {
        this.a = contents;
    }
}
