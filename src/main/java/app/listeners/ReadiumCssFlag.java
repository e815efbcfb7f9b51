package app.listeners;

/** Gives the Readium CSS flag of a setting, or null when it is off. */
public interface ReadiumCssFlag {
    String buildReadiumTag();
}
