package app.media2;

/** Reads the reader's settings for its views. */
public final class DecorationStyleMapper {
    private DecorationStyleMapper() {
    }

    /** Tap gestures are on unless the layout turns them off explicitly. */
    public static boolean isEdgeTapEnabled(LayoutSettings layout) {
        return layout == null || !Boolean.FALSE.equals(layout.tapGesturesEnabled);
    }
}
