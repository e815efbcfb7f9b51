package app.reader2;

/** The item being read or played. */
public interface PlaybackItem {
}
