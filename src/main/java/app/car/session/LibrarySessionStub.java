package app.car.session;

/** The legacy browser stub of a library session: impl the session's implementation, controllers those connected. */
public final class LibrarySessionStub extends LibrarySession {
    public final SessionRequestHandler impl;
    public final app.core.ControllerRegistry controllers;

    public LibrarySessionStub(SessionRequestHandler impl, app.core.ControllerRegistry controllers) {
        this.impl = impl;
        this.controllers = controllers;
    }
}
