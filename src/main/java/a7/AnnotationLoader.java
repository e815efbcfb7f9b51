package a7;

import java.util.List;
import java.util.Set;

/**
 * Loads annotations of compiled classes in module [t]: J gives the visitor that reads one
 * annotation's arguments and adds the annotation to a list; H tells the annotation classes whose
 * "value" array of annotations is kept (repeatable containers).
 */
public final class AnnotationLoader {
    public final jc.a0_2 t;
    public final Set<ed.ClassId> containers;
    public final java.util.Map<ed.ClassId, jc.z_2> classes;

    public AnnotationLoader(jc.a0_2 module, Set<ed.ClassId> containers, java.util.Map<ed.ClassId, jc.z_2> classes) {
        this.t = module;
        this.containers = containers;
        this.classes = classes;
    }

    public boolean H(ed.ClassId classId) {
        return containers.contains(classId);
    }

    public d5.a0_2 J(ed.ClassId classId, lc.a_2 source, List result) {
        return new d5.a0_2(this, classId, classes.get(classId), result);
    }

    public d5.a0_2 K(ed.ClassId classId, lc.a_2 source, List result) {
        return J(classId, source, result);
    }
}
