/*
 * Type constructor for a captured type, holding the TypeProjection it was captured from. It has no
 * declaration descriptor and no parameters, and it is not denotable. Its single supertype and its
 * BuiltIns are both derived from the projection.
 */
package id;

import db.EmptyList;

import descriptors.ClassifierDescriptor;

import java.util.Collection;
import java.util.List;

import builtins.BuiltIns;

import types.KotlinType;
import types.TypeProjection;
import types.Variance;

import refiner.SupertypesProvider;

public final class CapturedTypeConstructor implements CapturedTypeMarker {

    public final TypeProjection projection;
    public SupertypesProvider supertypeProvider;

    public CapturedTypeConstructor(final TypeProjection projection) {
        projection.getClass();
        this.projection = projection;
        projection.getProjectionKind();
    }

    @Override
    public final ClassifierDescriptor getDeclarationDescriptor() {
        return null;
    }

    @Override
    public final Collection getSupertypes() {
        final TypeProjection projection = this.projection;
        final KotlinType supertype;
        // An out-projection contributes its own type as the supertype. Every other projection kind
        // falls back to the default type of the BuiltIns.
        if (projection.getProjectionKind() == Variance.OUT_VARIANCE) {
            supertype = projection.getType();
        } else {
            supertype = getBuiltIns().getDefaultType();
        }
        supertype.getClass();
        return io.sentry.config.a_2.L(supertype);
    }

    @Override
    public final List getParameters() {
        return EmptyList.EMPTY;
    }

    @Override
    public final boolean isDenotable() {
        return false;
    }

    @Override
    public final TypeProjection getProjection() {
        return this.projection;
    }

    @Override
    public final BuiltIns getBuiltIns() {
        // The BuiltIns come from the projected type's constructor and must be non-null, or
        // getClass throws NullPointerException.
        final BuiltIns builtIns = this.projection.getType().getConstructor().getBuiltIns();
        builtIns.getClass();
        return builtIns;
    }

    @Override
    public final String toString() {
        return "CapturedTypeConstructor(" + this.projection + ")";
    }
}
