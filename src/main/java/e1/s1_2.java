package e1;

import java.util.concurrent.Executor;

/** Runs a task on its owner's thread: kind 10 posts it to a media library stub's handler. */
public final class s1_2 implements Executor {
    public final int kind;
    public final Object owner;

    public s1_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void execute(Runnable command) {
        ((app.car.session.SessionStubBinder) owner).handler.post(command);
    }
}
