package hc;

import java.util.Map;

/** An annotation read from a compiled class: its class and its arguments by name. */
public final class b_2 {
    public final ed.ClassId classId;
    public final Map arguments;

    public b_2(ed.ClassId classId, Map arguments) {
        this.classId = classId;
        this.arguments = arguments;
    }
}
