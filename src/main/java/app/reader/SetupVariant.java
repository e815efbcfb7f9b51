package app.reader;

/** The event that has the fragment rebuild its pages, keeping the current position. */
public abstract class SetupVariant extends ReaderEvent {
}
