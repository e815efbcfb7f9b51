/*
 * Builds sessions backed by QueryExecutor. Every constructor argument goes unchanged to
 * BaseSessionFactory. create forwards the same set of parameters, plus this factory, to a new
 * QueryExecutor. getSession returns the base class's session field cast to QueryExecutor. The
 * callback passed to create must be a MediaSessionCallback, or the cast throws ClassCastException.
 * getSession likewise throws if the stored session is some other SessionRequestHandler.
 */
package app.car.session;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import app.collect.ItemList;

import app.media2.MediaSessionCallback;

import app.messaging.LazyParts;

import app.util.ApplicationLooper;

public final class SessionFactory extends BaseSessionFactory {
  @Override
  public final SessionRequestHandler create(
      Context context,
      String tag,
      LazyParts pi,
      PendingIntent pi1,
      ItemList actionCommands,
      ItemList sessionCommands,
      ItemList playerCmds,
      CallbackType callback,
      Bundle sessionExtras,
      Bundle extra,
      ApplicationLooper appLooper,
      boolean offload,
      boolean createHandler,
      int tokenType) {
    return new QueryExecutor(
        this, context, tag, pi, pi1, actionCommands, sessionCommands, playerCmds,
        (MediaSessionCallback) callback, sessionExtras, extra, appLooper, offload, createHandler,
        tokenType);
  }

  @Override
  public final SessionRequestHandler getSession() {
    return (QueryExecutor) this.session;
  }

  public SessionFactory(
      Context context,
      String tag,
      LazyParts pi,
      PendingIntent pi1,
      ItemList actionCommands,
      ItemList sessionCommands,
      ItemList playerCmds,
      CallbackType callback,
      Bundle sessionExtras,
      Bundle extra,
      ApplicationLooper appLooper,
      boolean offload,
      boolean createHandler,
      int tokenType) {
    super(context, tag, pi, pi1, actionCommands, sessionCommands, playerCmds, callback,
        sessionExtras, extra, appLooper, offload, createHandler, tokenType);
  }
}
