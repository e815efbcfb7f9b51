package io.flutter.plugin.platform;

/** Work posted to a handler, selected by kind: 4 hands an audio focus change (value) to the focus manager f1.AudioFocusManager (target). */
public final class f_2 implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public f_2(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((f1.AudioFocusManager) target).handleFocusChange(value);
    }
}
