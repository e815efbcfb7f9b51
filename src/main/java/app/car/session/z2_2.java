package app.car.session;

import java.util.List;

/**
 * The platform media session: o is the compat session whose queue is set. It shows the custom
 * layout [y] and the media button preferences [z]; P hands changed buttons on to it.
 */
public final class z2_2 {
    public final LegacySession o;
    public s7.t0_2 y;
    public s7.t0_2 z;
    /** Runs when the buttons the platform session shows change. */
    public Runnable onButtonsChanged;

    public z2_2(LegacySession session) {
        this.o = session;
    }

    /** Sets the session's queue from the items; their descriptions and ids go over as queue items. */
    public static void C(android.support.v4.media.session.MediaSessionCompat session, List queue) {
        java.util.ArrayList<android.support.v4.media.session.MediaSessionCompat.QueueItem> items = new java.util.ArrayList<>();
        for (Object entry : queue) {
            items.add(((app.holder.m0_2) entry).toQueueItem());
        }
        session.setQueue(items);
    }

    public void P() {
        Runnable listener = onButtonsChanged;
        if (listener != null) {
            listener.run();
        }
    }
}
