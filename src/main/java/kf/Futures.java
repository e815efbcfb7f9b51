package kf;

/** Futures. */
public final class Futures {

    private Futures() {
    }

    /** A future that already has the value. */
    public static x7.b0 immediateFuture(Object value) {
        Immediate future = new Immediate();
        future.set(value);
        return future;
    }

    /** The value of a future that is done, waiting through interrupts; a failure comes as ExecutionException. */
    public static Object getDone(x7.b0 future) throws java.util.concurrent.ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static final class Immediate extends x7.q_2<Object> implements x7.b0<Object> {
        @Override
        public boolean set(Object value) {
            return super.set(value);
        }
    }

    /** The name at [index] of [nameResolver]. */
    public static ed.Name getName(bd.g_2 nameResolver, int index) {
        return new ed.Name(nameResolver.getString(index));
    }
}
