package app.car.session;

/** The library session: J runs a task on its application thread. */
public interface j1_2 {
    void J(Runnable task);

    /** Tells the controller that the children of the parent changed. */
    void notifyChildrenChanged(s1_2 controller, String parentId, int itemCount, y0_2 params);
}
