package app.schema;

/** The set of value types a codec knows. */
public interface Schema {
}
