/*
 * Wraps another TypeSubstitution, with kind choosing the behaviour. Kind 0 passes each projection
 * it finds through CapturedTypes.substitute, reports that it approximates captured types, and
 * takes its emptiness from the delegate. Any other kind forwards lookups unchanged and leaves
 * emptiness and approximation to the superclass. prepareTopLevelType, isTrivial and prepareType go
 * to the delegate for every kind.
 */
package id;

import capture.CapturedTypes;

import descriptors.ClassifierDescriptor;
import descriptors.TypeParameterDescriptor;

import annotations.Annotations;

import types.KotlinType;
import types.TypeProjection;
import types.TypeSubstitution;
import types.Variance;

public final class DelegatingTypeSubstitution extends TypeSubstitution {

    /**
     * The value 0 selects the captured-type handling; every other value gives plain forwarding.
     */
    public final int kind;
    public final TypeSubstitution delegate;

    public DelegatingTypeSubstitution(final TypeSubstitution delegate, final int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public boolean isEmpty() {
        return switch (kind) {
            case 0 -> this.delegate.isEmpty();
            // Non-zero kinds ignore the delegate's emptiness and use the base TypeSubstitution
            // answer.
            default -> super.isEmpty();
        };
    }

    @Override
    public boolean approximatesCapturedTypes() {
        return switch (kind) {
            case 0 -> true;
            default -> super.approximatesCapturedTypes();
        };
    }

    @Override
    public final Annotations prepareTopLevelType(final Annotations typeSubstitutionKey) {
        // A null key fails with NullPointerException before any delegation, whatever the kind.
        typeSubstitutionKey.getClass();
        return switch (kind) {
            case 0 -> this.delegate.prepareTopLevelType(typeSubstitutionKey);
            default -> this.delegate.prepareTopLevelType(typeSubstitutionKey);
        };
    }

    @Override
    public final TypeProjection get(final KotlinType kotlinType) {
        switch (kind) {
            case 0 -> {
                final TypeProjection value = this.delegate.get(kotlinType);
                TypeProjection substitute = null;
                // When the delegate has no mapping, null is returned as is and
                // CapturedTypes.substitute is not called.
                if (value == null) return substitute;
                // When the type's classifier is a type parameter, its descriptor is passed to
                // substitute. For any other classifier, or none, null is passed instead.
                final ClassifierDescriptor declarationDescriptor = kotlinType.getConstructor().getDeclarationDescriptor();
                TypeParameterDescriptor typeParameterDescriptor;
                if (declarationDescriptor instanceof TypeParameterDescriptor) {
                    typeParameterDescriptor = (TypeParameterDescriptor) declarationDescriptor;
                } else {
                    typeParameterDescriptor = null;
                }
                substitute = CapturedTypes.substitute(value, typeParameterDescriptor);
                return substitute;
            }
            default -> {
                return this.delegate.get(kotlinType);
            }
        }
    }

    @Override
    public final boolean isTrivial() {
        return switch (kind) {
            case 0 -> this.delegate.isTrivial();
            default -> this.delegate.isTrivial();
        };
    }

    @Override
    public final KotlinType prepareType(final KotlinType kotlinType, final Variance variance) {
        // Both arguments are null-checked first. The two switch arms are identical, so kind has no
        // effect here.
        kotlinType.getClass();
        variance.getClass();
        return switch (kind) {
            case 0 -> this.delegate.prepareType(kotlinType, variance);
            default -> this.delegate.prepareType(kotlinType, variance);
        };
    }
}
