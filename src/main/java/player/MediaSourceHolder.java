package player;

import media.Timeline;

/** A media source of the playlist, with its current timeline. */
public final class MediaSourceHolder {
    public Timeline timeline;
}
