package app.car.session;

import java.util.List;

/**
 * A session as its stub drives it: m() tells whether it is released, B() wakes it before a
 * command, p(controller) is the future of the controller's pending command, e(controller, extra)
 * the result of a request; t the player its listeners are told about.
 */
public abstract class e2_2 {
    public Object t;

    public abstract boolean m();

    public abstract void B();

    public abstract x7.b0 p(s1_2 controller);

    public abstract Object e(s1_2 controller, io.sentry.util.h_2 extra);
}
