package jd;

/** A class literal: the class and how many array dimensions wrap it ("Array<Array<C>>::class" has 2). */
public final class f_2 {
    public final ed.ClassId classId;
    public final int arrayDimensions;

    public f_2(ed.ClassId classId, int arrayDimensions) {
        this.classId = classId;
        this.arrayDimensions = arrayDimensions;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && ((f_2) other).classId.equals(classId) && ((f_2) other).arrayDimensions == arrayDimensions;
    }

    @Override
    public int hashCode() {
        return classId.hashCode() * 31 + arrayDimensions;
    }
}
