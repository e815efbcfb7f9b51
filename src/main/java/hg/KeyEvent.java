package hg;

/** A key pressed while the navigator's view has focus. */
public final class KeyEvent {
    public final int keyCode;

    public KeyEvent(int keyCode) {
        this.keyCode = keyCode;
    }
}
