package visitor;

import constant.ClassLiteralValue;
import name.ClassInfo;
import name.Name;

/**
 * Reads the arguments of an annotation in a class file (kotlin-reflect's AnnotationArgumentVisitor):
 * class literals, arrays, plain values, nested annotations and enum entries, by argument name;
 * register ends the annotation.
 */
public interface ArgumentVisitor {
    void handleEvent(Name argumentName, ClassLiteralValue value);

    void register();

    ArrayArgumentVisitor lookup(Name argumentName);

    void putValue(Name argumentName, Object value);

    ArgumentVisitor createChild(ClassInfo annotationClass, Name argumentName);

    void forwardChange(Name argumentName, ClassInfo enumClass, Name entryName);
}
