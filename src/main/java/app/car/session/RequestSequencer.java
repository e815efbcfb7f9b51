package app.car.session;

/** Numbers the requests to one controller: b gives the next sequence number. */
public final class RequestSequencer {
    private int next;

    public synchronized int b() {
        return next++;
    }
}
