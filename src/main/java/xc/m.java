package xc;

/** Visits the arguments of an annotation in a compiled class. */
public interface m {
    void o();

    /** An array argument [name]; its elements go to the visitor given. */
    n_2 p(ed.Name name);

    /** A constant argument. */
    void q(ed.Name name, Object value);

    /** A nested annotation argument. */
    m r(ed.ClassId classId, ed.Name name);

    /** An enum entry argument. */
    void x(ed.Name name, ed.ClassId enumClassId, ed.Name enumEntryName);

    /** A class literal argument. */
    void A(ed.Name name, jd.f_2 value);
}
