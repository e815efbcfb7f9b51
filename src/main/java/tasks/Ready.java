package tasks;

/** The TTS player can speak. */
public final class Ready implements PlaybackStatus {
    public static final Ready INSTANCE = new Ready();

    private Ready() {
    }
}
