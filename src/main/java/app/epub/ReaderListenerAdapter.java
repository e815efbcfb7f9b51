package app.epub;

/** A shared helper object; kind selects its role. */
public final class ReaderListenerAdapter {
    public final int kind;

    public ReaderListenerAdapter(int kind) {
        this.kind = kind;
    }
}
