package constant;

import name.ClassInfo;

/** A class literal as an annotation argument (kotlin-reflect's ClassLiteralValue): the class and its array depth. */
public final class ClassLiteralValue {
    public final ClassInfo classInfo;
    public final int arrayDimensions;

    public ClassLiteralValue(ClassInfo classInfo, int arrayDimensions) {
        this.classInfo = classInfo;
        this.arrayDimensions = arrayDimensions;
    }
}
