/*
 * An enum entry argument that keeps its class and entry name.
 */
package jd;

/** An enum entry as an argument. */
public final class i extends g_2 {
    public final ed.ClassId enumClassId;
    public final ed.Name enumEntryName;

    public i(ed.ClassId enumClassId, ed.Name enumEntryName) {
        // The stored value is both parts' text joined by a dot.
        super(enumClassId + "." + enumEntryName);
        this.enumClassId = enumClassId;
        this.enumEntryName = enumEntryName;
    }
}
