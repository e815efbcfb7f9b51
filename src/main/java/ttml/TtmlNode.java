package ttml;

import android.text.SpannableStringBuilder;
import android.util.Pair;

import androidx.media3.common.C;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import text.SubtitleCueBuilder;

/**
 * A node of a TTML document (media3's TtmlNode): an element with its children, or a text node;
 * active from startTimeUs until endTimeUs (UNSET when open). A div with an imageId
 * shows that image in its region; text goes to the cue of its region; a node's styles (by id, the
 * span objects of the styles map) cover the text it gave.
 */
public final class TtmlNode {
    public static final long UNSET = C.TIME_UNSET;

    public final String tag;
    public final String text;
    public final long startTimeUs;
    public final long endTimeUs;
    public final String[] styleIds;
    public final String regionId;
    public final String imageId;
    public final List<TtmlNode> children = new ArrayList<>();
    private final java.util.HashMap<String, int[]> textRanges = new java.util.HashMap<>();

    public TtmlNode(String tag, String text, long startTimeUs, long endTimeUs, String[] styleIds, String regionId, String imageId) {
        this.tag = tag;
        this.text = text;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.styleIds = styleIds;
        this.regionId = regionId;
        this.imageId = imageId;
    }

    public boolean isActive(long timeUs) {
        return (startTimeUs == UNSET || startTimeUs <= timeUs) && (endTimeUs == UNSET || timeUs < endTimeUs);
    }

    /** Adds each start and end time of this node and its children. */
    public void collectEventTimes(TreeSet<Long> out, boolean descendsPNode) {
        boolean isP = "p".equals(tag);
        if (descendsPNode || isP || imageId != null) {
            if (startTimeUs != UNSET) {
                out.add(startTimeUs);
            }
            if (endTimeUs != UNSET) {
                out.add(endTimeUs);
            }
        }
        for (TtmlNode child : children) {
            child.collectEventTimes(out, descendsPNode || isP);
        }
    }

    private String resolveRegion(String inheritedRegion) {
        return regionId != null ? regionId : inheritedRegion;
    }

    /** Adds (region, image id) for each active div with an image. */
    public void collectImages(long timeUs, String inheritedRegion, List<Pair<String, String>> out) {
        if (!isActive(timeUs)) {
            return;
        }
        String region = resolveRegion(inheritedRegion);
        if ("div".equals(tag) && imageId != null) {
            out.add(new Pair<>(region, imageId));
            return;
        }
        for (TtmlNode child : children) {
            child.collectImages(timeUs, region, out);
        }
    }

    /** Appends the active text to the cue builder of its region; a br or a new p starts a new line. */
    public void collectText(long timeUs, boolean descendsPNode, String inheritedRegion, Map<String, SubtitleCueBuilder> out) {
        if (!isActive(timeUs)) {
            return;
        }
        String region = resolveRegion(inheritedRegion);
        SubtitleCueBuilder builder = out.get(region);
        if (builder == null) {
            builder = new SubtitleCueBuilder();
            out.put(region, builder);
        }
        SpannableStringBuilder textOut = (SpannableStringBuilder) builder.text;
        int start = textOut.length();
        if (text != null) {
            textOut.append(text);
        } else if ("br".equals(tag)) {
            textOut.append('\n');
        } else {
            boolean isP = "p".equals(tag);
            if (isP && textOut.length() > 0 && textOut.charAt(textOut.length() - 1) != '\n') {
                textOut.append('\n');
            }
            for (TtmlNode child : children) {
                child.collectText(timeUs, descendsPNode || isP, region, out);
            }
        }
        textRanges.put(region, new int[] {start, textOut.length()});
    }

    /** Sets the span of each of this node's styles over the text it gave at the last collectText. */
    public void applyStyles(long timeUs, Map styles, Map regions, String inheritedRegion, Map<String, SubtitleCueBuilder> out) {
        if (!isActive(timeUs)) {
            return;
        }
        String region = resolveRegion(inheritedRegion);
        int[] range = textRanges.get(region);
        SubtitleCueBuilder builder = out.get(region);
        if (range != null && builder != null && styleIds != null && range[1] > range[0]) {
            SpannableStringBuilder textOut = (SpannableStringBuilder) builder.text;
            for (String styleId : styleIds) {
                Object span = styles.get(styleId);
                if (span != null && range[1] <= textOut.length()) {
                    textOut.setSpan(span, range[0], range[1], SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        for (TtmlNode child : children) {
            child.applyStyles(timeUs, styles, regions, region, out);
        }
    }
}
