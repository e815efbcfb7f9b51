package types;

import annotations.Annotations;

/** Maps types to the projections that replace them; by default nothing is changed. */
public abstract class TypeSubstitution {

    public abstract TypeProjection get(KotlinType kotlinType);

    public boolean isEmpty() {
        return false;
    }

    public boolean approximatesCapturedTypes() {
        return false;
    }

    public boolean isTrivial() {
        return false;
    }

    public Annotations prepareTopLevelType(Annotations typeSubstitutionKey) {
        return typeSubstitutionKey;
    }

    public KotlinType prepareType(KotlinType kotlinType, Variance variance) {
        return kotlinType;
    }
}
