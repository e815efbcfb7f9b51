package markers;

/** Marks a type constructor. */
public interface TypeConstructorMarker {
}
