package u9;

import java.util.concurrent.atomic.AtomicBoolean;

/** Keeps the channel result of the share in progress, to answer it once: answered is set when it has been answered. */
public final class PendingShareResult {
    public final AtomicBoolean answered = new AtomicBoolean(true);
    public io.flutter.plugin.common.a_2 result;
}
