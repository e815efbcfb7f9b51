package types;

/** A type that is not flexible. */
public abstract class SimpleType extends UnwrappedType {

    public abstract SimpleType withNullability(boolean nullable);

    public abstract SimpleType withAttributes(TypeAttributes attributes);
}
