package services;

/** A publication service that gives the cover: a bitmap it was given. */
public final class BitmapCoverService {
    private final android.graphics.Bitmap cover;

    public BitmapCoverService(android.graphics.Bitmap cover) {
        this.cover = cover;
    }

    public android.graphics.Bitmap cover() {
        return cover;
    }
}
