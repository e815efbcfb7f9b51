/*
 * One class stands in for many small callbacks. The int kind picks which behavior each interface
 * method runs. accept maps kinds to single transport commands on a MediaSessionController.
 * dispatch hands a list to the controller. createSession initializes a session request handler and
 * replies with an immediate error result. get builds a Registry from the container's Registrar set
 * plus a lazily created shared Singleton. parseResult either returns a constant or unpacks a
 * finished TaskFuture's Bundle. Checked exceptions leave undeclared through sneakyThrow.
 */
package app.car.session;

import android.app.ForegroundServiceStartNotAllowedException;
import android.os.Bundle;
import android.util.Log;

import app.components.ObjectProvider;
import app.components.Qualified;

import app.concurrent.ImmediateResult;

import app.container.ComponentContainer;

import app.futures.ResultFactory;

import app.media2.MediaSessionCallback;

import app.messaging.ApplicationThreadExecutor;
import app.messaging.MessageOptions;

import app.platform.Registrar;
import app.platform.Registry;
import app.platform.Singleton;

import app.tasks.TaskException;
import app.tasks.TaskFuture;
import app.tasks.TaskListener;
import app.tasks.TaskResult;

import app.util.ListAction;

import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class ActionDispatcher
    implements ListAction, SessionCallback, SessionEvent, TaskListener, ObjectProvider {
  /**
   * Fixed at construction. Every switch below reads it, and a value that a method does not list
   * falls to that method's default branch.
   */
  public final int kind;

  /**
   * Both arguments are ignored. An instance built this way always has kind 6.
   */
  public ActionDispatcher(String str, MessageOptions messageOptions) {
    this.kind = 6;
  }

  /**
   * Never returns normally. The checked IOException, with value appended to message, escapes
   * through sneakyThrow without a throws clause.
   */
  public static void throwIoException(String message, Object value) {
    try {
      throw new IOException(new StringBuilder(message).append(value).toString());
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static boolean isForegroundStartNotAllowed(Object obj) {
    return obj instanceof ForegroundServiceStartNotAllowedException;
  }

  @Override
  public final void dispatch(
      MediaSessionController mediaSessionController,
      QueryKey queryKey,
      List list) {
    switch (this.kind) {
      case 8:
        mediaSessionController.setItems(list);
        return;
      default:
        mediaSessionController.setItems(list);
        return;
    }
  }

  @Override
  public final void accept(Object obj) {
    MediaSessionController mediaSessionController = (MediaSessionController) obj;
    // Kinds without a case, such as 0, 5, 6 or 8, reach the default branch and call stop.
    switch (this.kind) {
      case 1:
        mediaSessionController.prepare();
        return;
      case 2:
        mediaSessionController.play();
        return;
      case 3:
        mediaSessionController.skipToNext();
        return;
      case 4:
        mediaSessionController.skipToPrevious();
        return;
      case 7:
        mediaSessionController.rewind();
        return;
      case 10:
        mediaSessionController.fastForward();
        return;
      case 11:
        mediaSessionController.setRepeatMode();
        return;
      case 12:
        mediaSessionController.setShuffleMode();
        return;
      case 13:
        mediaSessionController.setPlaybackSpeed();
        return;
      case 14:
        mediaSessionController.pause();
        return;
      case 15:
        mediaSessionController.seekTo();
        return;
      case 16:
        mediaSessionController.setVolume();
        return;
      case 17:
        mediaSessionController.setRating();
        return;
      case 18:
        mediaSessionController.setPlaylist();
        return;
      default:
        mediaSessionController.stop();
        return;
    }
  }

  @Override
  public final Object createSession(SessionRequestHandler queryParams, QueryKey queryKey, int value) {
    switch (this.kind) {
      // Kind 5 expects a QueryExecutor. After initializing it, it replies with error code -6 and
      // attaches a SessionReplyHandler that runs on the executor's application thread.
      case 5:
        QueryExecutor sessionImplLegacy = (QueryExecutor) queryParams;
        MediaSessionCallback mediaSessionCallback = sessionImplLegacy.mediaSessionCallback;
        sessionImplLegacy.initialize(queryKey);
        // Throws NullPointerException if the handler has no callback. This happens after
        // initialize has already run.
        mediaSessionCallback.getClass();
        ImmediateResult immediateResult = ResultFactory.immediateResult(LibraryResult.ofError(-6));
        immediateResult.addListener(
            new SessionReplyHandler(
                sessionImplLegacy, immediateResult, queryKey, 0),
            new ApplicationThreadExecutor(5, sessionImplLegacy));
        return immediateResult;
      case 6:
        CallbackType callbackType = queryParams.callback;
        queryParams.initialize(queryKey);
        callbackType.getClass();
        return ResultFactory.immediateResult(new SessionError(-6));
      default:
        CallbackType callbackType2 = queryParams.callback;
        queryParams.initialize(queryKey);
        callbackType2.getClass();
        return ResultFactory.immediateResult(new SessionError(-6));
    }
  }

  @Override
  public final Object get(ComponentContainer componentContainer) {
    // Collects every Registrar bound in the container, unqualified, to pass to the Registry.
    Qualified unqualified = Qualified.unqualified(Registrar.class);
    Set setOf = componentContainer.getSetOf(unqualified);
    Singleton singleton = Singleton.instance;
    // Double-checked creation: the second read under the class lock keeps two threads from each
    // installing their own Singleton.
    if (singleton == null) {
      synchronized (Singleton.class) {
        singleton = Singleton.instance;
        if (singleton == null) {
          singleton = new Singleton(0);
          Singleton.instance = singleton;
        }
      }
    }
    return new Registry(setOf, singleton);
  }

  @Override
  public final Object parseResult(TaskResult result) {
    try {
      switch (this.kind) {
        // Kinds 23 and 24 ignore the result and return the constants 403 and -1.
        case 23:
          return 403;
        case 24:
          return -1;
        default:
          TaskFuture taskFuture = (TaskFuture) result;
          Object obj;
          // The task's state is read under its lock. It must be complete and not cancelled. A
          // stored IOException is rethrown as is, and any other stored exception is wrapped in
          // TaskException.
          synchronized (taskFuture.lock) {
            if (!taskFuture.isComplete) {
              throw new IllegalStateException("Task is not yet complete");
            }
            if (taskFuture.isCancelled) {
              throw new CancellationException("Task is already canceled.");
            }
            if (IOException.class.isInstance(taskFuture.exception)) {
              throw (Throwable) IOException.class.cast(taskFuture.exception);
            }
            Exception exc = taskFuture.exception;
            if (exc != null) {
              throw new TaskException(exc);
            }
            obj = taskFuture.result;
          }
          Bundle bundle = (Bundle) obj;
          // Bundle keys are checked in order: registration_id, then unregistered, then error. The
          // first non-null string among the first two is returned. The error branches all end by
          // returning null.
          if (bundle != null) {
            String string = bundle.getString("registration_id");
            if (string != null) {
              return string;
            }
            String string2 = bundle.getString("unregistered");
            if (string2 != null) {
              return string2;
            }
            String string3 = bundle.getString("error");
            // The error text "RST" is passed on as INSTANCE_ID_RESET. A missing error key is
            // logged with the bundle and passed on as SERVICE_NOT_AVAILABLE.
            if ("RST".equals(string3)) {
              io.sentry.util.c_2.e("INSTANCE_ID_RESET");
            } else if (string3 != null) {
              io.sentry.util.c_2.e(string3);
            } else {
              Log.w("FirebaseMessaging", "Unexpected response: ".concat(String.valueOf(bundle)),
                  new Throwable());
              io.sentry.util.c_2.e("SERVICE_NOT_AVAILABLE");
            }
          } else {
            io.sentry.util.c_2.e("SERVICE_NOT_AVAILABLE");
          }
          return null;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The second argument is ignored; only i sets the kind.
   */
  public ActionDispatcher(int i, Object obj) {
    this.kind = i;
  }

  public ActionDispatcher(int i) {
    this.kind = i;
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
