/*
 * Holds an immutable description of one group of ads at a content position. Per-ad states, media
 * items, durations, MIME types and tracks sit in parallel arrays, and a URI array is derived from
 * the media items at construction. getNextAdIndexToPlay walks the states array forward from a
 * given index. equals and hashCode cover every field except uris, which depends only on
 * mediaInfos.
 */
package app.messaging;

import android.net.Uri;

import java.util.Arrays;

import util.PlatformUtil;
import validation.Checks;

public final class AdGroup {
    public static final String FIELD_TIME_US;
    public static final String FIELD_COUNT;
    public static final String FIELD_URIS;
    public static final String FIELD_STATES;
    public static final String FIELD_DURATIONS_US;
    public static final String FIELD_CONTENT_RESUME_OFFSET_US;
    public static final String FIELD_IS_SERVER_SIDE_INSERTED;
    public static final String FIELD_MAX_AD_COUNT;
    public static final String FIELD_MEDIA_INFOS;
    public static final String FIELD_MIME_TYPES;
    public static final String FIELD_TRACKS;
    public static final String FIELD_IS_PLACEHOLDER;
    public final int count;
    public final long[] durationsUs;
    public final boolean isPlaceholder;
    public final boolean isServerSideInserted;
    public final MediaInfo[] mediaInfos;
    public final String[] mimeTypes;
    public final int maxAdCount;
    public final int[] states;
    public final long timeUs;
    public final long contentResumeOffsetUs;
    public final Track[] tracks;
    public final Uri[] uris;

    static {
        int apiLevel = PlatformUtil.API_LEVEL;
        // The keys are the base-36 text of 0 through 11, so 10 and 11 become "a" and "b".
        FIELD_TIME_US = Integer.toString(0, 36);
        FIELD_COUNT = Integer.toString(1, 36);
        FIELD_URIS = Integer.toString(2, 36);
        FIELD_STATES = Integer.toString(3, 36);
        FIELD_DURATIONS_US = Integer.toString(4, 36);
        FIELD_CONTENT_RESUME_OFFSET_US = Integer.toString(5, 36);
        FIELD_IS_SERVER_SIDE_INSERTED = Integer.toString(6, 36);
        FIELD_MAX_AD_COUNT = Integer.toString(7, 36);
        FIELD_MEDIA_INFOS = Integer.toString(8, 36);
        FIELD_MIME_TYPES = Integer.toString(9, 36);
        FIELD_TRACKS = Integer.toString(10, 36);
        FIELD_IS_PLACEHOLDER = Integer.toString(11, 36);
    }

    public AdGroup(long timeUs, int count, int maxAdCount, int[] states, MediaInfo[] mediaInfos, long[] durationsUs, long contentResumeOffsetUs, boolean isServerSideInserted, String[] mimeTypes, Track[] tracks, boolean isPlaceholder) {
        // states, mediaInfos and tracks must have equal lengths, and Checks.checkArgument rejects
        // a mismatch before any field is set.
        Checks.checkArgument(states.length == mediaInfos.length);
        Checks.checkArgument(states.length == tracks.length);
        this.timeUs = timeUs;
        this.count = count;
        this.maxAdCount = maxAdCount;
        this.states = states;
        this.mediaInfos = mediaInfos;
        this.durationsUs = durationsUs;
        this.contentResumeOffsetUs = contentResumeOffsetUs;
        this.isServerSideInserted = isServerSideInserted;
        // uris gets one slot per media info, and a null media info leaves a null URI. For example,
        // mediaInfos {m, null} yields {m.preferences.uri, null}.
        this.uris = new Uri[mediaInfos.length];
        int index = 0;
        while (true) {
            Uri[] uriArr = this.uris;
            if (index < uriArr.length) {
                MediaInfo mediaItem = mediaInfos[index];
                uriArr[index] = mediaItem == null ? null : mediaItem.preferences.uri;
                index++;
            } else {
                // The remaining fields are assigned on the loop's only exit path, once every URI
                // slot is filled.
                this.mimeTypes = mimeTypes;
                this.tracks = tracks;
                this.isPlaceholder = isPlaceholder;
                return;
            }
        }
    }

    /**
     * Returns the first index after lastPlayedAdIndex whose state is 0 or 1, or states.length if
     * no such index exists. For a server-side inserted group it returns lastPlayedAdIndex + 1
     * without reading states. For example, states {2, 0, 3} with lastPlayedAdIndex -1 skips index
     * 0 (state 2) and returns 1. Passing -1 starts the search at 0.
     */
    public int getNextAdIndexToPlay(int lastPlayedAdIndex) {
        int nextIndex = lastPlayedAdIndex + 1;
        while (true) {
            int[] iArr = this.states;
            if (nextIndex >= iArr.length || this.isServerSideInserted) {
                break;
            }
            int state = iArr[nextIndex];
            if (state == 0 || state == 1) {
                break;
            }
            nextIndex++;
        }
        return nextIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Arrays are compared element by element with Arrays.equals. uris is left out because it
        // follows from mediaInfos.
        if (obj != null && AdGroup.class == obj.getClass()) {
            AdGroup adGroup = (AdGroup) obj;
            if (this.timeUs == adGroup.timeUs && this.count == adGroup.count && this.maxAdCount == adGroup.maxAdCount && Arrays.equals(this.mediaInfos, adGroup.mediaInfos) && Arrays.equals(this.states, adGroup.states) && Arrays.equals(this.durationsUs, adGroup.durationsUs) && this.contentResumeOffsetUs == adGroup.contentResumeOffsetUs && this.isServerSideInserted == adGroup.isServerSideInserted && Arrays.equals(this.mimeTypes, adGroup.mimeTypes) && Arrays.equals(this.tracks, adGroup.tracks) && this.isPlaceholder == adGroup.isPlaceholder) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, each folded in by multiplying by 31. A long is reduced
        // to an int by XOR-ing its high and low halves.
        int base = ((this.count * 31) + this.maxAdCount) * 31;
        long j = this.timeUs;
        int hashCode = (((((base + ((int) (j ^ (j >>> 32)))) * 31) + Arrays.hashCode(this.mediaInfos)) * 31) + Arrays.hashCode(this.states)) * 31;
        int hashCode2 = Arrays.hashCode(this.durationsUs);
        long j2 = this.contentResumeOffsetUs;
        return (((((((((hashCode + hashCode2) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31) + (this.isServerSideInserted ? 1 : 0)) * 31) + Arrays.hashCode(this.mimeTypes)) * 31) + Arrays.hashCode(this.tracks)) * 31 + (this.isPlaceholder ? 1 : 0);
    }
}
