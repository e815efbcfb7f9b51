/*
 * Represents a type only bounded between two simple types. Every query for constructor, arguments,
 * attributes, nullability and member scope goes to the lower bound. Refinement and nullability
 * changes rebuild both bounds and wrap them again, so the result is still a FlexibleTypeRef.
 * TypeOps.flexibleType makes one only when the bounds are not equal.
 */
package types;

import java.util.List;
import refiner.KotlinTypeRefiner;
import scopes.MemberScope;

/** A type known only to lie between lowerBound and upperBound; it reads as its lower bound. */
public final class FlexibleTypeRef extends UnwrappedType {
    public final SimpleType lowerBound;
    public final SimpleType upperBound;

    public FlexibleTypeRef(SimpleType lowerBound, SimpleType upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @Override public TypeConstructor getConstructor() { return lowerBound.getConstructor(); }
    @Override public List getArguments() { return lowerBound.getArguments(); }
    @Override public TypeAttributes getAttributes() { return lowerBound.getAttributes(); }
    @Override public boolean isMarkedNullable() { return lowerBound.isMarkedNullable(); }
    @Override public MemberScope getMemberScope() { return lowerBound.getMemberScope(); }
    @Override public KotlinType refineType(KotlinTypeRefiner refiner) { return refine(refiner); }

    @Override
    public UnwrappedType refine(KotlinTypeRefiner refiner) {
        // Each bound's refine must return a SimpleType, or the cast throws ClassCastException.
        return new FlexibleTypeRef((SimpleType) lowerBound.refine(refiner), (SimpleType) upperBound.refine(refiner));
    }

    @Override
    public UnwrappedType makeNullableAsSpecified(boolean nullable) {
        // Both bounds get the same nullability, and withNullability keeps them SimpleType, so no
        // cast is needed here.
        return new FlexibleTypeRef(lowerBound.withNullability(nullable), upperBound.withNullability(nullable));
    }
}
