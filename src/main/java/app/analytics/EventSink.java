package app.analytics;

import app.extras.ExtraInfo;
import app.messaging.LazyParts;

/** Receives a player's analytics events. */
public interface EventSink {
    /** The events that happened together on [player]. */
    void onEvents(LazyParts player, io.sentry.internal.debugmeta.b_2 events);

    void onExtraInfo(EventSource source, ExtraInfo info);

    void onMessage(EventSource source, String text);
}
