package descriptors;

/** The declaration of a class or type parameter. */
public interface ClassifierDescriptor {
}
