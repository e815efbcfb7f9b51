package app.messaging;

/** The size of a player's video (media3's VideoSize); NONE, no video. */
public final class PlayerVideoSize {
    public static final PlayerVideoSize NONE = new PlayerVideoSize(VideoSize.UNKNOWN);

    public final VideoSize size;

    public PlayerVideoSize(VideoSize size) {
        this.size = size;
    }
}
