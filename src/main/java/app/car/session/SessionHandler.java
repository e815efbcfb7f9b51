package app.car.session;

import android.os.Handler;
import android.os.Looper;

import app.runnables.ResultRunnable;

/**
 * Runs on the looper passed in; listener stays null until assigned.
 */
public final class SessionHandler extends Handler {
  public ResultRunnable listener;
  public final QueryParams session;

  public SessionHandler(QueryParams queryParams, Looper looper) {
    super(looper);
    this.session = queryParams;
  }
}
