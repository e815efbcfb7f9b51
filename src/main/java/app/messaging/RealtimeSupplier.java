/*
 * Projects a position forward from a base time, using elapsed real time scaled by a speed.
 */
package app.messaging;

import android.os.SystemClock;

public final class RealtimeSupplier implements LongSupplier {
    public final long baseTimeMs;
    public final long realtimeStartMs;
    public final float speed;

    public RealtimeSupplier(long baseTimeMs, long realtimeStartMs, float speed) {
        this.baseTimeMs = baseTimeMs;
        this.realtimeStartMs = realtimeStartMs;
        this.speed = speed;
    }

    @Override
    public long get() {
        // For example, base 5000, start 1000, now 3000 and speed 1.5 give 5000 + 3000 = 8000. The
        // cast truncates fractional milliseconds.
        return this.baseTimeMs + ((long) ((float) (SystemClock.elapsedRealtime() - this.realtimeStartMs) * this.speed));
    }
}
