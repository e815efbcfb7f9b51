package annotation;

import java.util.Map;

import name.ClassInfo;

/** An annotation read from a class file (kotlin-reflect's AnnotationDescriptor): its class and arguments by name. */
public final class AnnotationDescriptor {
    public final ClassInfo annotationClass;
    public final Map arguments;

    public AnnotationDescriptor(ClassInfo annotationClass, Map arguments) {
        this.annotationClass = annotationClass;
        this.arguments = arguments;
    }
}
