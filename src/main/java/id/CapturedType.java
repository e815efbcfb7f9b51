/*
 * Represents a type built around one TypeProjection and its CapturedTypeConstructor. Each
 * transforming method returns a new CapturedType that copies the fields it does not change. The
 * two nullability methods return this when the requested flag already matches. The type has no
 * type arguments, and member lookups get an error scope of the captured-type kind.
 */
package id;

import db.EmptyList;

import java.util.List;

import scopes.MemberScope;

import types.KotlinType;
import types.SimpleType;
import types.TypeAttributes;
import types.TypeConstructor;
import types.TypeProjection;
import types.UnwrappedType;

import refiner.KotlinTypeRefiner;

import errors.ErrorScopeFactory;
import errors.ScopeKind;

import markers.CaptureMarker;

public final class CapturedType extends SimpleType implements CaptureMarker {

    /**
     * The projection this type stands for. Refinement replaces only this field; the other three
     * are copied unchanged.
     */
    public final TypeProjection projection;
    public final boolean nullable;
    public final CapturedTypeConstructor constructor;
    public final TypeAttributes attributes;

    /**
     * projection and attributes must be non-null, or getClass throws NullPointerException;
     * constructor is stored without a check.
     */
    public CapturedType(
            final TypeProjection projection,
            final CapturedTypeConstructor constructor,
            final boolean nullable,
            final TypeAttributes attributes
    ) {
        projection.getClass();
        attributes.getClass();
        this.projection = projection;
        this.constructor = constructor;
        this.nullable = nullable;
        this.attributes = attributes;
    }

    @Override
    public final UnwrappedType refine(final KotlinTypeRefiner kotlinTypeRefiner) {
        kotlinTypeRefiner.getClass();
        // Only the projection is refined. The same constructor object is passed on, so the
        // original and the refined type share one TypeConstructor instance.
        final TypeProjection refine = this.projection.refine(kotlinTypeRefiner);
        final boolean nullable = this.nullable;
        final TypeAttributes attributes = this.attributes;
        return new CapturedType(refine, constructor, nullable, attributes);
    }

    @Override
    public final SimpleType withNullability(final boolean nullable) {
        // An unchanged flag returns this and allocates nothing; for example,
        // withNullability(false) on a non-nullable instance gives back the same object.
        if (nullable == this.nullable) {
            return this;
        }
        final CapturedTypeConstructor constructor = this.constructor;
        final TypeAttributes attributes = this.attributes;
        return new CapturedType(projection, constructor, nullable, attributes);
    }

    @Override
    public final SimpleType withAttributes(final TypeAttributes attributes) {
        attributes.getClass();
        final TypeProjection projection = this.projection;
        final CapturedTypeConstructor constructor = this.constructor;
        final boolean nullable = this.nullable;
        return new CapturedType(projection, constructor, nullable, attributes);
    }

    @Override
    public final MemberScope getMemberScope() {
        final String[] secondArgument = new String[0];
        // An error scope of kind CAPTURED_TYPE_SCOPE, given an empty argument array, answers every
        // member lookup.
        return ErrorScopeFactory.create(ScopeKind.CAPTURED_TYPE_SCOPE, true, secondArgument);
    }

    @Override
    public final List getArguments() {
        // Captured types carry no type arguments, so the shared empty list is returned.
        return EmptyList.EMPTY;
    }

    @Override
    public final TypeAttributes getAttributes() {
        return this.attributes;
    }

    @Override
    public final TypeConstructor getConstructor() {
        return this.constructor;
    }

    @Override
    public final String toString() {
        final StringBuilder append = new StringBuilder()
                .append("Captured(")
                .append(this.projection)
                .append(')');
        final boolean nullable = this.nullable;
        final String s = "";
        final String content;
        // Nullable instances get a trailing question mark, so the text ends in ")?" instead of
        // ")".
        if (nullable) {
            content = "?";
        } else {
            content = s;
        }
        append.append(content);
        return append.toString();
    }

    @Override
    public final boolean isMarkedNullable() {
        return this.nullable;
    }

    @Override
    public final KotlinType refineType(final KotlinTypeRefiner kotlinTypeRefiner) {
        kotlinTypeRefiner.getClass();
        final TypeProjection refine = this.projection.refine(kotlinTypeRefiner);
        final boolean nullable = this.nullable;
        final TypeAttributes attributes = this.attributes;
        return new CapturedType(refine, constructor, nullable, attributes);
    }

    @Override
    public final UnwrappedType makeNullableAsSpecified(final boolean nullable) {
        // Behaves exactly like withNullability, but is declared with the UnwrappedType return
        // type.
        if (nullable == this.nullable) {
            return this;
        }
        final CapturedTypeConstructor constructor = this.constructor;
        final TypeAttributes attributes = this.attributes;
        return new CapturedType(projection, constructor, nullable, attributes);
    }
}
