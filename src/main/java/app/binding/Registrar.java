package app.binding;

/** Registers callbacks under a node's token; the returned object stands for the registration. */
public interface Registrar {
    Object register(Object token, RegistrationCallback callback);
}
