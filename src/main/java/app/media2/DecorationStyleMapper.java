package app.media2;

import android.os.Bundle;

import org.readium.r2.navigator.Decoration;

/** Reads the reader's settings for its views, and writes its decoration styles for saving. */
public final class DecorationStyleMapper {
    private DecorationStyleMapper() {
    }

    /** Tap gestures are on unless the layout turns them off explicitly. */
    public static boolean isEdgeTapEnabled(LayoutSettings layout) {
        return layout == null || !Boolean.FALSE.equals(layout.tapGesturesEnabled);
    }

    /** A decoration style as its Flutter map gives it (style "underline" or "highlight", tint "#AARRGGBB"); null for none. */
    public static Bundle toBundle(Decoration.Style style) {
        if (style == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        boolean underline = style instanceof Decoration.Style.Underline;
        int tint = underline ? ((Decoration.Style.Underline) style).getTint() : ((Decoration.Style.Highlight) style).getTint();
        bundle.putString("style", underline ? "underline" : "highlight");
        bundle.putString("tint", String.format("#%08X", tint));
        return bundle;
    }
}
