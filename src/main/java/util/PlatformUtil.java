package util;

import android.os.Build;

/** The API level of the device the code runs on. */
public final class PlatformUtil {
    public static final int API_LEVEL = Build.VERSION.SDK_INT;

    private PlatformUtil() {
    }
}
