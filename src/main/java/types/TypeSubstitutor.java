package types;

/** Substitutes types at the top level through substitution. */
public final class TypeSubstitutor {
    public final TypeSubstitution substitution;

    public TypeSubstitutor(TypeSubstitution substitution) {
        this.substitution = substitution;
    }

    /** type with its substitute when it has one, else type itself. */
    public KotlinType safeSubstitute(KotlinType type, Variance variance) {
        if (substitution.isEmpty()) {
            return type;
        }
        TypeProjection replacement = substitution.get(type);
        return replacement != null ? replacement.getType() : type;
    }
}
