package markers;

/** Marks a captured type. */
public interface CaptureMarker {
}
