package events;

/** A listener: its handler, called with each value and the listener's context. */
public final class Listener {
    public final Handler handler;
    public final Object context;

    public Listener(Handler handler, Object context) {
        this.handler = handler;
        this.context = context;
    }

    /** Takes a value dispatched to a listener. */
    public interface Handler {
        void dispatch(Object value, Object context);
    }
}
