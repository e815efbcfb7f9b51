package classes;

import descriptors.ClassifierDescriptor;

/** The declaration of a class. */
public interface ClassDef extends ClassifierDescriptor {
}
