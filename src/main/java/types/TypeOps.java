/*
 * Static helpers that build types from existing ones. replaceArguments wraps a type in
 * ReplacedArguments, and flexibleType pairs two bounds. inheritEnhancement hands back its first
 * argument unchanged. TypeReplacements passes star projections of every parameter to
 * replaceArguments.
 */
package types;

import java.util.List;
import refiner.KotlinTypeRefiner;
import scopes.MemberScope;

/** Building types from other types. */
public final class TypeOps {
    private TypeOps() {
    }

    /** type with its arguments replaced; annotations and kind are kept as they are. */
    public static SimpleType replaceArguments(SimpleType type, List arguments, Object annotations, int kind) {
        return new ReplacedArguments(type, arguments);
    }

    public static UnwrappedType flexibleType(SimpleType lower, SimpleType upper) {
        // Bounds that are equal by equals collapse to lower itself, so a FlexibleTypeRef made here
        // always has two unequal bounds.
        return lower.equals(upper) ? lower : new FlexibleTypeRef(lower, upper);
    }

    /** type with the enhancement of origin; these types carry none, so type itself. */
    public static UnwrappedType inheritEnhancement(UnwrappedType type, UnwrappedType origin) {
        return type;
    }

    /**
     * Delegates everything but getArguments to base. Nullability and attribute changes go to base
     * and are then rewrapped, so the replaced arguments survive them. Both refine methods return
     * this unchanged.
     */
    private static final class ReplacedArguments extends SimpleType {
        private final SimpleType base;
        private final List arguments;

        ReplacedArguments(SimpleType base, List arguments) {
            this.base = base;
            this.arguments = arguments;
        }

        @Override public TypeConstructor getConstructor() { return base.getConstructor(); }
        @Override public List getArguments() { return arguments; }
        @Override public TypeAttributes getAttributes() { return base.getAttributes(); }
        @Override public boolean isMarkedNullable() { return base.isMarkedNullable(); }
        @Override public MemberScope getMemberScope() { return base.getMemberScope(); }
        @Override public KotlinType refineType(KotlinTypeRefiner refiner) { return this; }
        @Override public UnwrappedType refine(KotlinTypeRefiner refiner) { return this; }
        @Override public UnwrappedType makeNullableAsSpecified(boolean nullable) { return withNullability(nullable); }
        @Override public SimpleType withNullability(boolean nullable) { return new ReplacedArguments(base.withNullability(nullable), arguments); }
        @Override public SimpleType withAttributes(TypeAttributes attributes) { return new ReplacedArguments(base.withAttributes(attributes), arguments); }
    }
}
