package app.car.session;

/** A controller's listener: tells its [delegate] that what [owner] offers changed. */
public final class ControllerChangeListener {
    public final Delegate delegate;
    public final Object owner;

    public ControllerChangeListener(Delegate delegate, Object owner) {
        this.delegate = delegate;
        this.owner = owner;
    }

    /** The buttons changed: the delegate refreshes them. */
    public void refresh() {
        delegate.notifyChanged(owner, true);
    }

    /** Told that [owner]'s commands ([buttonsChanged] false) or buttons (true) changed. */
    public interface Delegate {
        void notifyChanged(Object owner, boolean buttonsChanged);
    }
}
