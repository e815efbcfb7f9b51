package a7;

import java.util.List;
import java.util.Set;

/**
 * Loads annotations of compiled classes in module [t]: J gives the visitor that reads one
 * annotation's arguments and adds the annotation to a list; H tells the annotation classes whose
 * "value" array of annotations is kept (repeatable containers).
 */
public final class e_2 {
    public final jc.a0_2 t;
    public final Set<ed.b_2> containers;
    public final java.util.Map<ed.b_2, jc.z_2> classes;

    public e_2(jc.a0_2 module, Set<ed.b_2> containers, java.util.Map<ed.b_2, jc.z_2> classes) {
        this.t = module;
        this.containers = containers;
        this.classes = classes;
    }

    public boolean H(ed.b_2 classId) {
        return containers.contains(classId);
    }

    public d5.a0_2 J(ed.b_2 classId, lc.a_2 source, List result) {
        return new d5.a0_2(this, classId, classes.get(classId), result);
    }

    public d5.a0_2 K(ed.b_2 classId, lc.a_2 source, List result) {
        return J(classId, source, result);
    }
}
