package app.webview;

/** A value set up when this class is first used. */
public final class ConstantsA {
    public static int value;
}
