package descriptors;

/** The declaration of a type parameter. */
public interface TypeParameterDescriptor extends ClassifierDescriptor {
}
