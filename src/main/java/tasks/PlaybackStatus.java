package tasks;

/** What a TTS player is doing (Readium's TtsPlayer.State): ready, ended or failed. */
public interface PlaybackStatus {
}
