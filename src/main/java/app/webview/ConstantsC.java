package app.webview;

/** A value set up when this class is first used. */
public final class ConstantsC {
    public static int value;
}
