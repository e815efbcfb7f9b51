package app.media2;

/** Makes the reading state from the latest values of its sources. */
public interface ReadingStateCombiner {
}
