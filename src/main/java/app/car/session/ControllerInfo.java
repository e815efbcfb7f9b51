package app.car.session;

import java.util.ArrayList;
import java.util.List;

/** A controller connected to a session, with the commands it sent that still wait for an answer. */
public final class ControllerInfo {
    public final String packageName;
    public final List pending = new ArrayList();

    public ControllerInfo(String packageName) {
        this.packageName = packageName;
    }
}
