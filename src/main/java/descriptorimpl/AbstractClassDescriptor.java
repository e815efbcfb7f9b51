package descriptorimpl;

import descriptors.ClassifierDescriptor;

/** The declaration of a class. */
public abstract class AbstractClassDescriptor implements ClassifierDescriptor {
}
