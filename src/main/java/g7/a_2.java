package g7;

/**
 * Shared static helpers.
 */
public final class a_2 {
    private a_2() {
    }

    /** A trace section name cut to the 127 characters that tracing allows. */
    public static String e0(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }

    /** A path split into its file name [r] (null when it ends with a separator) and its directory [s]. */
    public static Split g0(String path) {
        int slash = path.lastIndexOf('/');
        String name = path.substring(slash + 1);
        return new Split(name.isEmpty() ? null : name, slash < 0 ? "" : path.substring(0, slash));
    }

    public static final class Split {
        public final String r;
        public final String s;

        public Split(String r, String s) {
            this.r = r;
            this.s = s;
        }
    }
}
