/*
 * Forwards media playback reports to one platform PlaybackSession. Each static method takes the
 * listener and one event or metrics object, and passes it unchanged to the session's matching
 * report call, with no buffering, filtering or reordering.
 */
package analytics;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

/** Reports playback to the platform's media metrics session. */
public final class MetricsListener {
    /**
     * The only session that all five static methods report to; it is set once, at construction.
     */
    public final PlaybackSession session;

    public MetricsListener(PlaybackSession session) {
        this.session = session;
    }

    /**
     * The listener is passed in, not used as the receiver; a null listener throws
     * NullPointerException before anything is reported.
     */
    public static void reportTrackChange(MetricsListener listener, TrackChangeEvent event) {
        listener.session.reportTrackChangeEvent(event);
    }

    public static void reportNetworkEvent(MetricsListener listener, NetworkEvent event) {
        listener.session.reportNetworkEvent(event);
    }

    public static void reportPlaybackError(MetricsListener listener, PlaybackErrorEvent event) {
        listener.session.reportPlaybackErrorEvent(event);
    }

    public static void reportPlaybackMetrics(MetricsListener listener, PlaybackMetrics metrics) {
        listener.session.reportPlaybackMetrics(metrics);
    }

    public static void reportPlaybackState(MetricsListener listener, PlaybackStateEvent event) {
        listener.session.reportPlaybackStateEvent(event);
    }
}
