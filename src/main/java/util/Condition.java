package util;

/** A gate that threads wait at until it is opened (media3's ConditionVariable). */
public final class Condition {
    private boolean isOpen;

    /** Opens the gate and lets every waiting thread go; whether it was closed. */
    public synchronized boolean open() {
        if (isOpen) {
            return false;
        }
        isOpen = true;
        notifyAll();
        return true;
    }

    public synchronized void close() {
        isOpen = false;
    }

    /** Waits until the gate is open. */
    public synchronized void block() throws InterruptedException {
        while (!isOpen) {
            wait();
        }
    }
}
