package options;

/** How a Play services API client works (GoogleApi.Settings); DEFAULT, the usual way. */
public final class Settings {
    public static final Settings DEFAULT = new Settings();
}
