package display;

import android.view.WindowManager;

/** Window attributes. */
public final class WindowAttributes {
    private WindowAttributes() {
    }

    /** How the window is laid out around a display cutout (2: never into it); 0 before API 28. */
    public static int layoutInDisplayCutoutMode(WindowManager.LayoutParams attributes) {
        return android.os.Build.VERSION.SDK_INT >= 28 ? attributes.layoutInDisplayCutoutMode : 0;
    }
}
