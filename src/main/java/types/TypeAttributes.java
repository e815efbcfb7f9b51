package types;

/** The attributes a type carries. */
public final class TypeAttributes {
    public static final TypeAttributes EMPTY = new TypeAttributes();
}
