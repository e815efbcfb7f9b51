package app.messaging;

/** The ads of a period (media3's AdPlaybackState): its ad groups; NONE, no ads. */
public final class AdPlaybackState {
    public static final AdPlaybackState NONE = new AdPlaybackState(new AdGroup[0]);

    public final AdGroup[] adGroups;

    public AdPlaybackState(AdGroup[] adGroups) {
        this.adGroups = adGroups;
    }
}
