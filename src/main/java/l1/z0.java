/*
 * Defers a children-changed notification: the constructor captures the session, controller, parent
 * id, item count and params, and run passes them unchanged to the session's notifyChildrenChanged.
 */
package l1;

import app.car.session.MediaLibrarySessionImpl;
import app.car.session.SessionControllerInfo;
import app.car.session.LibraryParams;

/** Kind 1 tells the controller that the parent's children changed. */
public final class z0 implements Runnable {
    public final MediaLibrarySessionImpl session;
    public final SessionControllerInfo controller;
    public final String parentId;
    public final int itemCount;
    public final LibraryParams params;
    public final int kind;

    public z0(MediaLibrarySessionImpl session, SessionControllerInfo controller, String parentId, int itemCount, LibraryParams params, int kind) {
        this.session = session;
        this.controller = controller;
        this.parentId = parentId;
        this.itemCount = itemCount;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The constructor accepts any kind, so a wrong kind, such as 2, surfaces only when run
        // executes, as an IllegalStateException that names the value.
        if (kind != 1) {
            throw new IllegalStateException("task kind " + kind);
        }
        session.notifyChildrenChanged(controller, parentId, itemCount, params);
    }
}
