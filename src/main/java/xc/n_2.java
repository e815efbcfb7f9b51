package xc;

/** Visits the elements of an annotation's array argument. */
public interface n_2 {
    void o();

    m U(ed.ClassId classId);

    void V0(ed.ClassId enumClassId, ed.Name enumEntryName);

    void e1(jd.f_2 value);

    void H0(Object value);
}
