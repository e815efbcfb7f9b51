package tasks;

import source.SourceError;

/** The TTS player's speech engine failed. */
public final class SourceFailure implements ErrorStatus {
    public final SourceError error;

    public SourceFailure(SourceError error) {
        this.error = error;
    }
}
