package app.media2;

import androidx.media3.session.MediaSession.ControllerInfo;

/** A controller connected to the library session. */
public final class ConnectedController {
    public final ControllerInfo controller;

    public ConnectedController(ControllerInfo controller) {
        this.controller = controller;
    }
}
