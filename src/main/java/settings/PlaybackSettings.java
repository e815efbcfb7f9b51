package settings;

import java.util.Map;

/** How read-aloud speaks: its language, speed, pitch and the engine's other settings. */
public final class PlaybackSettings {
    public final util.LanguageCode language;
    public final double speed;
    public final double pitch;
    public final Map metadata;

    public PlaybackSettings(util.LanguageCode language, double speed, double pitch, Map metadata) {
        this.language = language;
        this.speed = speed;
        this.pitch = pitch;
        this.metadata = metadata;
    }
}
