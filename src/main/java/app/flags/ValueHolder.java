package app.flags;

/** Keeps the last value found. */
public final class ValueHolder {
    public boolean value;
}
