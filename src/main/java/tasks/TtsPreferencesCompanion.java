package tasks;

/** The TTS player reached the end of its content. */
public final class TtsPreferencesCompanion implements PlaybackStatus {
    public static final TtsPreferencesCompanion INSTANCE = new TtsPreferencesCompanion();

    private TtsPreferencesCompanion() {
    }
}
