package f9;

/** A reader of JSON tokens. */
public final class a_2 {
}
