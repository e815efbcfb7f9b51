package visitor;

/** Reads the elements of an array argument of an annotation (kotlin-reflect's AnnotationArrayArgumentVisitor). */
public interface ArrayArgumentVisitor {
    void putValue(Object value);

    void register();
}
