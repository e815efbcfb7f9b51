package io.flutter.plugin.platform;

/** Work posted to a handler: hands an audio focus change (value) to the focus manager f1.AudioFocusManager (target); its caller gives kind 4. */
public final class AudioFocusChangeTask implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public AudioFocusChangeTask(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((f1.AudioFocusManager) target).handleFocusChange(value);
    }
}
