package source;

/** An error of the speech engine a TTS player speaks with (Readium's TtsEngine.Error). */
public interface TtsEngineError {
}
