package app.reader;

/** An event the EPUB reader's view model sends to its fragment. */
public abstract class ReaderEvent {
}
