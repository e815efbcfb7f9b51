package util;

/** A place that a URL points to: every yg.ReadingLocation (so every URL) is one. */
public interface ReadingLocation {
}
