/*
 * Bridges ViewCompat's inset callback to an InsetsListener by wrapping each incoming insets in a
 * holder and unwrapping the holder it returns.
 */
package insets;

import android.view.View;
import androidx.core.view.ViewCompat;

/** Hands a view's window insets to a listener. */
public final class InsetsBinder {
    private InsetsBinder() {
    }

    public static void setOnApplyListener(View view, InsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (target, insets) -> listener.onApplyWindowInsets(target, new WindowInsetsHolder(insets)).insets);
    }
}
