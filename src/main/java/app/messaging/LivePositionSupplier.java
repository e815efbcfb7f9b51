package app.messaging;

import messaging.LongValueSource;

/**
 * A position read live from its source until value is set (media3's LivePositionSupplier):
 * setting it disconnects the holder at that value.
 */
public final class LivePositionSupplier implements LongValueSource {
    private static final long UNSET = -9223372036854775807L;

    private final LongValueSource live;
    public long value = UNSET;

    public LivePositionSupplier(LongValueSource live) {
        this.live = live;
    }

    @Override
    public long get() {
        return value != UNSET ? value : live.get();
    }
}
