package xc;

/** Visits the arguments of an annotation in a compiled class. */
public interface m {
    void o();

    /** An array argument [name]; its elements go to the visitor given. */
    n_2 p(ed.e_2 name);

    /** A constant argument. */
    void q(ed.e_2 name, Object value);

    /** A nested annotation argument. */
    m r(ed.b_2 classId, ed.e_2 name);

    /** An enum entry argument. */
    void x(ed.e_2 name, ed.b_2 enumClassId, ed.e_2 enumEntryName);

    /** A class literal argument. */
    void A(ed.e_2 name, jd.f_2 value);
}
