package app.work;

/**
 * The pluggable parts of the work configuration (clock, input-merger and worker factories,
 * exception handler); PRIMARY and SECONDARY are the shared default instances.
 */
public final class WorkConfigurationParts {
    public static final WorkConfigurationParts PRIMARY = new WorkConfigurationParts();
    public static final WorkConfigurationParts SECONDARY = new WorkConfigurationParts();
}
