package engine;

/** Reading aloud: its settings, which the next utterance is spoken with. */
public final class SpeechTask {
    public settings.PlaybackSettings settings;

    public SpeechTask(settings.PlaybackSettings settings) {
        this.settings = settings;
    }

    public void updateSettings(settings.PlaybackSettings settings) {
        this.settings = settings;
    }
}
