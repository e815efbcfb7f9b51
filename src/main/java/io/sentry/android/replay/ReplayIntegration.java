package io.sentry.android.replay;

import java.util.concurrent.CountDownLatch;

/** Records the session replay. */
public final class ReplayIntegration {

    private ReplayIntegration() {
    }

    /** Tells those waiting on the latch that the integration's pending work is done. */
    public static void x(ReplayIntegration integration, CountDownLatch latch) {
        latch.countDown();
    }
}
