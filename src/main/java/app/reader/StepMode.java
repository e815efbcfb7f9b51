package app.reader;

/** How a stepped preference moves between values; mode 1 steps by a tenth. */
public final class StepMode {
    public final int mode;

    public StepMode(int mode) {
        this.mode = mode;
    }
}
