package app.json;

/** Argument and state checks; also the base of the operation result states in app.work. */
public class JsonQueryBase {

    public JsonQueryBase(int flags) {
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start (" + start + ") and end (" + end + ") must be in [0, " + size + "]");
        }
    }

    public static void checkNotNull(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkStateNoMessage(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** The number under name as a long, or null when it is missing or not a number. */
    public static Long optLongOrNull(org.json.JSONObject json, String name) {
        Object value = json.opt(name);
        return value instanceof Number ? ((Number) value).longValue() : null;
    }

    /** The boolean under name, or null when it is missing or not a boolean. */
    public static Boolean optBooleanOrNull(org.json.JSONObject json, String name) {
        Object value = json.opt(name);
        return value instanceof Boolean ? (Boolean) value : null;
    }
}
