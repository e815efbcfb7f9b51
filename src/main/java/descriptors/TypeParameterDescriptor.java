package descriptors;

/** The declaration of a type parameter. */
public interface TypeParameterDescriptor extends ClassifierDescriptor {
    /** The position among its owner's type parameters. */
    int getIndex();

    /** The declared upper bounds (types). */
    java.util.List getUpperBounds();
}
