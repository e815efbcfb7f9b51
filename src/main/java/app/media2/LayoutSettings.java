package app.media2;

/** The reader's gesture and layout settings from Flutter; a null field keeps its default. */
public final class LayoutSettings {
    /** Width of each edge tap zone in dp. */
    public Double edgeWidthDp;
    /** Whether taps on the edges turn pages. */
    public Boolean tapGesturesEnabled;
}
