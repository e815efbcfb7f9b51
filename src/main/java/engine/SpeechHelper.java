package engine;

/** What a read-aloud task speaks with. */
public interface SpeechHelper {
}
