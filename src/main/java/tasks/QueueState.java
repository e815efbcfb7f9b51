package tasks;

/** The utterance a TTS player is on (Readium's TtsPlayer.Utterance): its text, and current, where it is. */
public final class QueueState {
    public final String text;
    public final Position current;

    public QueueState(String text, Position current) {
        this.text = text;
        this.current = current;
    }

    /** Where an utterance is: index, the reading-order item it is in. */
    public static final class Position {
        public final int index;

        public Position(int index) {
            this.index = index;
        }
    }
}
