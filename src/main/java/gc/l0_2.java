package gc;

/** Sources of declarations; e is the one of a declaration without a source. */
public final class l0_2 {
    public static final lc.a_2 e = new lc.a_2() {
        @Override
        public String toString() {
            return "NO_SOURCE";
        }
    };

    private l0_2() {
    }
}
