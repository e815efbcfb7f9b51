package app.car.session;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * The library session: J runs a task on its application thread; f is its context. It keeps the
 * parents each controller subscribed to (H adds one, K drops it).
 */
public abstract class MediaLibrarySessionImpl {
    public Context f;
    public final Map<SessionControllerInfo, Map<String, LibraryParams>> subscriptions = new HashMap<>();

    public abstract void J(Runnable task);

    /** Tells the controller that the children of the parent changed. */
    public abstract void notifyChildrenChanged(SessionControllerInfo controller, String parentId, int itemCount, LibraryParams params);

    /** Subscribes the controller to the parent's changes. */
    public void H(SessionControllerInfo controller, String parentId, LibraryParams params) {
        synchronized (subscriptions) {
            Map<String, LibraryParams> parents = subscriptions.get(controller);
            if (parents == null) {
                parents = new HashMap<>();
                subscriptions.put(controller, parents);
            }
            parents.put(parentId, params);
        }
    }

    /** Drops the controller's subscription to the parent. */
    public void K(SessionControllerInfo controller, String parentId) {
        synchronized (subscriptions) {
            Map<String, LibraryParams> parents = subscriptions.get(controller);
            if (parents != null) {
                parents.remove(parentId);
                if (parents.isEmpty()) {
                    subscriptions.remove(controller);
                }
            }
        }
    }

    /** The value of a done future, or null when it failed or was cancelled. */
    public static Object L(x7.b0 future) {
        try {
            return kf.Futures.getDone(future);
        } catch (CancellationException | ExecutionException e) {
            h1.a_2.c("MLSImplBase", "Library operation failed", e);
            return null;
        }
    }
}
