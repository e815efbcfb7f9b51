package data;

/** A component that a publication's services registry holds. */
public interface DataComponent {
}
