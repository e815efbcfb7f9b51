package kf;

/** Futures. */
public final class b_2 {

    private b_2() {
    }

    /** A future that already has the value. */
    public static x7.b0 B(Object value) {
        Immediate future = new Immediate();
        future.set(value);
        return future;
    }

    private static final class Immediate extends x7.q_2<Object> implements x7.b0<Object> {
        @Override
        public boolean set(Object value) {
            return super.set(value);
        }
    }
}
