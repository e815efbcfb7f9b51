package app.car.session;

import java.util.List;

/** The player of a session as the legacy transport controls drive it. */
public interface MediaSessionController {
    void setItems(List items);

    void prepare();

    void play();

    void pause();

    void stop();

    void skipToNext();

    void skipToPrevious();

    void rewind();

    void fastForward();

    void setRepeatMode();

    void setShuffleMode();

    void setPlaybackSpeed();

    void seekTo();

    void setVolume();

    void setRating();

    void setPlaylist();
}
