package app.car.session;

import java.util.List;

/**
 * The platform media session: o is the compat session whose queue is set. It shows the custom
 * layout [y] and the media button preferences [z]; P hands changed buttons on to it.
 */
public final class PlatformSession {
    public final LegacySession o;
    public s7.ImmutableList y;
    public s7.ImmutableList z;

    public PlatformSession(LegacySession session) {
        this.o = session;
    }

    /** Sets the session's queue from the items; their descriptions and ids go over as queue items. */
    public static void C(android.support.v4.media.session.MediaSessionCompat session, List queue) {
        java.util.ArrayList<android.support.v4.media.session.MediaSessionCompat.QueueItem> items = new java.util.ArrayList<>();
        for (Object entry : queue) {
            items.add(((app.holder.QueueEntry) entry).toQueueItem());
        }
        session.setQueue(items);
    }

    /**
     * Shows the media button preferences [z] on the platform session: each enabled button with a
     * session command and an icon becomes a custom action; the state and actions stay as they are.
     */
    public void P() {
        android.support.v4.media.session.PlaybackStateCompat current = o.getController().getPlaybackState();
        android.support.v4.media.session.PlaybackStateCompat.Builder builder =
                new android.support.v4.media.session.PlaybackStateCompat.Builder();
        if (current != null) {
            builder.setState(current.getState(), current.getPosition(), current.getPlaybackSpeed())
                    .setActions(current.getActions());
        }
        if (z != null) {
            for (Object entry : z) {
                CommandButton button = (CommandButton) entry;
                if (button.enabled && button.sessionCommand != null && button.iconResId != 0) {
                    builder.addCustomAction(button.sessionCommand, String.valueOf(button.displayName), button.iconResId);
                }
            }
        }
        o.setPlaybackState(builder.build());
    }
}
