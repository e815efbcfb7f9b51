package refiner;

/** Refines types for a module. */
public interface KotlinTypeRefiner {
}
