package tasks;

/** A TTS player that failed: SourceFailure (its engine) or AppFailure (its content). */
public interface ErrorStatus extends PlaybackStatus {
}
