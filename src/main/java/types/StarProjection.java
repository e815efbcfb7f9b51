/*
 * Stands for a star argument of a type parameter. Its kind is always OUT_VARIANCE, its type is the
 * parameter's first upper bound, and refining it returns the same object.
 */
package types;

import descriptors.TypeParameterDescriptor;
import refiner.KotlinTypeRefiner;

/** The star projection of a type parameter: out its first upper bound. */
public final class StarProjection implements TypeProjection {
    private final TypeParameterDescriptor parameter;

    public StarProjection(TypeParameterDescriptor parameter) {
        this.parameter = parameter;
    }

    @Override
    public Variance getProjectionKind() {
        return Variance.OUT_VARIANCE;
    }

    @Override
    public KotlinType getType() {
        // get(0) throws IndexOutOfBoundsException when the parameter lists no upper bounds.
        return (KotlinType) parameter.getUpperBounds().get(0);
    }

    @Override
    public TypeProjection refine(KotlinTypeRefiner kotlinTypeRefiner) {
        return this;
    }
}
