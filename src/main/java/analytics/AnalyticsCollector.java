package analytics;

import source.MediaPeriodId;

/** Sends the player's events to the analytics listeners. */
public abstract class AnalyticsCollector {
    public final PeriodTracker periodTracker = new PeriodTracker();

    /** The time of an event in the given period. */
    public abstract Object eventTimeFor(MediaPeriodId periodId);

    public abstract void sendEvent(Object eventTime, int eventFlag, ListenerEvent event);

    /** Tracks the periods being played and read. */
    public static final class PeriodTracker {
        public Object readingPeriodId;
    }
}
