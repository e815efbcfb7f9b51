package app.messaging;

/** The player side of a media session, on whose thread its callbacks run. */
public interface PlayerSessionAdapter {
}
