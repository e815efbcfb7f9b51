package app.car.session;

/** A session's player as a position is pushed to it. */
public interface SessionPlayer {
    void setPosition(long positionMs);
}
