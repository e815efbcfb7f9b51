package app.messaging;

/** The ads of a period (media3's AdPlaybackState): its ad groups; NONE, no ads. */
public final class ControlPanelInfoType {
    public static final ControlPanelInfoType NONE = new ControlPanelInfoType(new AdGroup[0]);

    public final AdGroup[] adGroups;

    public ControlPanelInfoType(AdGroup[] adGroups) {
        this.adGroups = adGroups;
    }
}
