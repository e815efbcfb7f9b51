package app.car.session;

import android.os.Handler;
import android.os.Looper;

import app.runnables.ResultRunnable;

/**
 * Runs on the looper passed in; listener stays null until assigned.
 */
public final class SessionHandler extends Handler {
  public ResultRunnable listener;
  public final SessionRequestHandler session;
  /** The session, held weakly for the player's callbacks. */
  public final java.lang.ref.WeakReference<SessionRequestHandler> queryParams;
  /** The player's track groups, by their ids. */
  public final SessionCommands state = new SessionCommands();
  /** The surface last handed to the player, or null. */
  public SurfaceWrapper surfaceWrapper;

  public SessionHandler(SessionRequestHandler queryParams, Looper looper) {
    super(looper);
    this.session = queryParams;
    this.queryParams = new java.lang.ref.WeakReference<>(queryParams);
  }

  /** The track groups of the player's current tracks, by their ids. */
  public static final class SessionCommands {
    public final java.util.Map<String, app.messaging.TrackKey> groupsById = new java.util.HashMap<>();
  }
}
