package xc;

/** Visits the elements of an annotation's array argument. */
public interface n_2 {
    void o();

    m U(ed.b_2 classId);

    void V0(ed.b_2 enumClassId, ed.e_2 enumEntryName);

    void e1(jd.f_2 value);

    void H0(Object value);
}
