package types;

import java.util.Collection;
import java.util.List;

import builtins.BuiltIns;
import descriptors.ClassifierDescriptor;

/** What a type is built from: its declaration, parameters and supertypes. */
public interface TypeConstructor {

    ClassifierDescriptor getDeclarationDescriptor();

    Collection getSupertypes();

    List getParameters();

    boolean isDenotable();

    BuiltIns getBuiltIns();
}
