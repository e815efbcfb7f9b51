package hc;

import java.util.Map;

/** An annotation read from a compiled class: its class and its arguments by name. */
public final class b_2 {
    public final ed.b_2 classId;
    public final Map arguments;

    public b_2(ed.b_2 classId, Map arguments) {
        this.classId = classId;
        this.arguments = arguments;
    }
}
