/*
 * Collects a cue's text, line, position and sizes in public fields, each unset until assigned;
 * build turns them into a SubtitleCue.
 */
package text;

import android.graphics.Color;
import android.text.SpannableStringBuilder;

import androidx.media3.common.text.Cue;

/** Builds a SubtitleCue: its text and where it goes (media3's Cue.Builder). */
public final class SubtitleCueBuilder {
    public CharSequence text = new SpannableStringBuilder();
    public float line = Cue.DIMEN_UNSET;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = Cue.DIMEN_UNSET;
    public float size = Cue.DIMEN_UNSET;
    public float textSize = Cue.DIMEN_UNSET;
    public int textSizeType = Integer.MIN_VALUE;
    public int verticalType = Integer.MIN_VALUE;

    public SubtitleCue build() {
        // The fields not held here are fixed: no alignments or bitmap, an unset position anchor
        // and bitmap height, no shear, z-index 0, and windowColorSet false so toCue ignores BLACK.
        return new SubtitleCue(text, null, null, null, line, lineType, lineAnchor, position, Integer.MIN_VALUE,
                textSizeType, textSize, size, Cue.DIMEN_UNSET, false, Color.BLACK, verticalType, 0.0f, 0);
    }
}
