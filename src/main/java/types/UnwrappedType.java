package types;

import refiner.KotlinTypeRefiner;

/** A type that is not a wrapper of another. */
public abstract class UnwrappedType extends KotlinType {

    public abstract UnwrappedType refine(KotlinTypeRefiner kotlinTypeRefiner);

    public abstract UnwrappedType makeNullableAsSpecified(boolean nullable);
}
