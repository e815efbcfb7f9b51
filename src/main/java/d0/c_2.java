package d0;

/**
 * Holder of the helpers used on API 31 and later; a stays unset until one is needed.
 */
public final class c_2 {
    public static android.support.v4.media.session.SharedHelpers a;

    private c_2() {
    }
}
