package e1;

/** A seek to an item that the playlist does not have (media3's IllegalSeekPositionException). */
public final class IllegalSeekPositionException extends IllegalStateException {
}
