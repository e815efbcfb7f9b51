package u9;

import java.util.concurrent.atomic.AtomicBoolean;

/** Keeps the channel result of the share in progress, to answer it once: s is set when it has been answered. */
public final class c_2 {
    public final AtomicBoolean s = new AtomicBoolean(true);
    public io.flutter.plugin.common.a_2 r;
}
