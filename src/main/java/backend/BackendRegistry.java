package backend;

/** The transport backends, by name (transport-runtime's BackendRegistry). */
public interface BackendRegistry {
    Object get(String backendName);
}
