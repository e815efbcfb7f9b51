package app.messaging;

/** A track of an ad in an ad group. */
public final class Track {
}
