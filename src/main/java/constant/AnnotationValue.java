package constant;

import annotation.AnnotationDescriptor;

/** An annotation as the argument of another (kotlin-reflect's AnnotationValue). */
public final class AnnotationValue {
    public final AnnotationDescriptor value;

    public AnnotationValue(AnnotationDescriptor value) {
        this.value = value;
    }
}
