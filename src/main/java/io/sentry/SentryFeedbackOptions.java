package io.sentry;

/** The user-feedback options; [x] says whether shaking the device opens the feedback form. */
public final class SentryFeedbackOptions {
    public final Shake x = new Shake();

    /** Whether a shake opens the feedback form. */
    public static final class Shake {
        private volatile boolean onShakeEnabled;

        public boolean isOnShakeEnabled() {
            return onShakeEnabled;
        }

        public void setOnShakeEnabled(boolean enabled) {
            this.onShakeEnabled = enabled;
        }
    }
}
