package ttml;

/**
 * Where a TTML region puts its cues (media3's TtmlRegion), as fractions of the viewport: position
 * and line its origin, width and height its extent; -3.4028235E38f (Cue.DIMEN_UNSET) and
 * Integer.MIN_VALUE (Cue.TYPE_UNSET) when unset.
 */
public final class Region {
    public final String id;
    public final float position;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float width;
    public final float height;
    public final int textSizeType;
    public final float textSize;
    public final int verticalType;

    public Region(String id, float position, float line, int lineType, int lineAnchor, float width, float height,
            int textSizeType, float textSize, int verticalType) {
        this.id = id;
        this.position = position;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.width = width;
        this.height = height;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.verticalType = verticalType;
    }
}
