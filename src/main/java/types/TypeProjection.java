package types;

import refiner.KotlinTypeRefiner;

/** A type argument with its variance. */
public interface TypeProjection {

    Variance getProjectionKind();

    KotlinType getType();

    TypeProjection refine(KotlinTypeRefiner kotlinTypeRefiner);
}
