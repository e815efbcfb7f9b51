package tracing;

import android.os.Build;
import android.os.Trace;

/** System tracing: whether it is on, and a section name the system accepts (at most 127 characters). */
public final class TraceUtil {
    private TraceUtil() {
    }

    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= 29 && Trace.isEnabled();
    }

    public static String sectionName(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }
}
