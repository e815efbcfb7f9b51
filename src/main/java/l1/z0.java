package l1;

import app.car.session.j1_2;
import app.car.session.s1_2;
import app.car.session.y0_2;

/** Kind 1 tells the controller that the parent's children changed. */
public final class z0 implements Runnable {
    public final j1_2 session;
    public final s1_2 controller;
    public final String parentId;
    public final int itemCount;
    public final y0_2 params;
    public final int kind;

    public z0(j1_2 session, s1_2 controller, String parentId, int itemCount, y0_2 params, int kind) {
        this.session = session;
        this.controller = controller;
        this.parentId = parentId;
        this.itemCount = itemCount;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            throw new IllegalStateException("task kind " + kind);
        }
        session.notifyChildrenChanged(controller, parentId, itemCount, params);
    }
}
