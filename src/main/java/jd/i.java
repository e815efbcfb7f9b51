package jd;

/** An enum entry as an argument. */
public final class i extends g_2 {
    public final ed.b_2 enumClassId;
    public final ed.e_2 enumEntryName;

    public i(ed.b_2 enumClassId, ed.e_2 enumEntryName) {
        super(enumClassId + "." + enumEntryName);
        this.enumClassId = enumClassId;
        this.enumEntryName = enumEntryName;
    }
}
