package engine;

/** Reading aloud: its settings, which the next utterance is spoken with; each new one goes to [onUpdate]. */
public final class SpeechTask {
    public settings.PlaybackSettings settings;
    private final java.util.function.Consumer<settings.PlaybackSettings> onUpdate;

    public SpeechTask(settings.PlaybackSettings settings, java.util.function.Consumer<settings.PlaybackSettings> onUpdate) {
        this.settings = settings;
        this.onUpdate = onUpdate;
    }

    public void updateSettings(settings.PlaybackSettings settings) {
        this.settings = settings;
        onUpdate.accept(settings);
    }
}
