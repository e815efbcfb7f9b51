package xc;

/** Visits the annotations of a member (or of one of its parameters) in a compiled class. */
public interface o_2 {
    void o();

    m a(ed.ClassId classId, lc.a_2 source);
}
