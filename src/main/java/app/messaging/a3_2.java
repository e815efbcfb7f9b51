package app.messaging;

/** The size of a player's video (media3's VideoSize); d, no video. */
public final class a3_2 {
    public static final a3_2 d = new a3_2(VideoSize.UNKNOWN);

    public final VideoSize size;

    public a3_2(VideoSize size) {
        this.size = size;
    }
}
