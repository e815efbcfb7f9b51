package types;

import java.util.List;

import refiner.KotlinTypeRefiner;
import scopes.MemberScope;

/** A type of the reflected Kotlin code. */
public abstract class KotlinType {

    public abstract TypeConstructor getConstructor();

    /** This type with any wrapping taken off. */
    public abstract UnwrappedType unwrap();

    public abstract List getArguments();

    public abstract TypeAttributes getAttributes();

    public abstract boolean isMarkedNullable();

    public abstract MemberScope getMemberScope();

    public abstract KotlinType refineType(KotlinTypeRefiner kotlinTypeRefiner);
}
