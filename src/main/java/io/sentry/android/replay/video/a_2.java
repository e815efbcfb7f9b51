package io.sentry.android.replay.video;

/** How the replay's video is encoded: width b, height c, frame rate d, bit rate e, MIME type f. */
public final class a_2 {
    public final int b;
    public final int c;
    public final int d;
    public final int e;
    public final String f;

    public a_2(int width, int height, int frameRate, int bitRate, String mimeType) {
        this.b = width;
        this.c = height;
        this.d = frameRate;
        this.e = bitRate;
        this.f = mimeType;
    }
}
