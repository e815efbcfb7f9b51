package app.work;

/**
 * The pluggable parts of the work configuration (clock, input-merger and worker factories,
 * exception handler); PRIMARY and SECONDARY are the shared default instances.
 */
public final class DecorationStyleMapper {
    public static final DecorationStyleMapper PRIMARY = new DecorationStyleMapper();
    public static final DecorationStyleMapper SECONDARY = new DecorationStyleMapper();
}
