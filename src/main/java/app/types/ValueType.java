package app.types;

/** Decodes one value of a type. */
public interface ValueType {
}
