package types;

import refiner.KotlinTypeRefiner;

/** A type that is not a wrapper of another. */
public abstract class UnwrappedType extends KotlinType {
    @Override
    public final UnwrappedType unwrap() {
        return this;
    }


    public abstract UnwrappedType refine(KotlinTypeRefiner kotlinTypeRefiner);

    public abstract UnwrappedType makeNullableAsSpecified(boolean nullable);
}
