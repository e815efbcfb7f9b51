package app.messaging;

import androidx.media3.common.Timeline;

/** The media a player plays, by window and period (media3's Timeline). */
public final class p2_2 {
    public final Timeline timeline;

    public p2_2(Timeline timeline) {
        this.timeline = timeline;
    }
}
