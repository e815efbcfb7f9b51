package tasks;

import source.TtsEngineError;

/** The TTS player's speech engine failed. */
public final class SourceFailure implements ErrorStatus {
    public final TtsEngineError error;

    public SourceFailure(TtsEngineError error) {
        this.error = error;
    }
}
