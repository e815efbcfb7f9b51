package app.platform;

/** A library that adds its name and version to the user agent. */
public interface Registrar {
    String getLibraryName();

    String getVersion();
}
