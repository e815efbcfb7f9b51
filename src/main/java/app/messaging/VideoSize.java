/*
 * Immutable width, height and pixel aspect ratio. The two-argument constructor assumes square
 * pixels with a ratio of 1.0, and UNKNOWN is 0 by 0. Width, height and ratio use the keys "0", "1"
 * and "3".
 */
package app.messaging;

import util.PlatformUtil;

public final class VideoSize {
    public static final VideoSize UNKNOWN = new VideoSize(0, 0);
    public static final String FIELD_WIDTH;
    public static final String FIELD_HEIGHT;
    public static final String FIELD_PIXEL_WIDTH_HEIGHT_RATIO;
    public final int height;
    public final float pixelWidthHeightRatio;
    public final int width;

    static {
        int apiLevel = PlatformUtil.API_LEVEL;
        FIELD_WIDTH = Integer.toString(0, 36);
        FIELD_HEIGHT = Integer.toString(1, 36);
        FIELD_PIXEL_WIDTH_HEIGHT_RATIO = Integer.toString(3, 36);
    }

    public VideoSize(int width, int height) {
        this(1.0F, width, height);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof VideoSize) {
            VideoSize videoSize = (VideoSize) obj;
            // The ratio is compared with ==, which matches the raw-bits hash for ordinary values.
            if (this.width == videoSize.width && this.height == videoSize.height && this.pixelWidthHeightRatio == videoSize.pixelWidthHeightRatio) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The seed 217 is 7 * 31; each field is then folded in by multiplying by 31.
        return ((((217 + this.width) * 31) + this.height) * 31) + Float.floatToRawIntBits(this.pixelWidthHeightRatio);
    }

    /**
     * In this constructor the ratio comes first, ahead of width and height.
     */
    public VideoSize(float pixelWidthHeightRatio, int width, int height) {
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }
}
