package capture;

import descriptors.TypeParameterDescriptor;
import id.CapturedType;
import id.CapturedTypeConstructor;
import refiner.KotlinTypeRefiner;
import types.KotlinType;
import types.TypeAttributes;
import types.TypeProjection;
import types.Variance;

/** Capturing of projected type arguments. */
public final class CapturedTypes {

    private CapturedTypes() {
    }

    /**
     * A projection for a type parameter is replaced by one of its captured type; an invariant
     * projection, or one for no parameter, stays as it is.
     */
    public static TypeProjection substitute(TypeProjection projection, TypeParameterDescriptor typeParameter) {
        if (typeParameter == null || projection.getProjectionKind() == Variance.INVARIANT) {
            return projection;
        }
        final CapturedType captured = new CapturedType(projection, new CapturedTypeConstructor(projection), false, TypeAttributes.EMPTY);
        return new TypeProjection() {
            @Override
            public Variance getProjectionKind() {
                return Variance.INVARIANT;
            }

            @Override
            public KotlinType getType() {
                return captured;
            }

            @Override
            public TypeProjection refine(KotlinTypeRefiner kotlinTypeRefiner) {
                return substitute(projection.refine(kotlinTypeRefiner), typeParameter);
            }
        };
    }
}
