package insets;

/** A value set up when this class is first used. */
public final class InsetsRegistry {
    public static int token;
}
