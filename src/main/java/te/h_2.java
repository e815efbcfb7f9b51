package te;

/** The half of the day. */
public enum h_2 {
    AM, PM
}
