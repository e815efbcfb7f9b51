package app.car.session;

/** A pending request of a controller, finished once its result is known: run goes on to the next one. */
public final class o_2 {
    public final Runnable next;

    public o_2(Runnable next) {
        this.next = next;
    }
}
