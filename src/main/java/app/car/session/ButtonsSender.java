package app.car.session;

import android.os.RemoteException;

/** Sends a controller the new buttons: the media button preferences (kind 1) or the custom layout (kind 0). */
public final class ButtonsSender {
    public final s7.ImmutableList buttons;
    public final int kind;

    public ButtonsSender(s7.ImmutableList buttons, int kind) {
        this.buttons = buttons;
        this.kind = kind;
    }

    public void a(SessionToControllerCallback controller, int seq) throws RemoteException {
        if (kind == 1) {
            controller.g(seq, buttons);
        } else {
            controller.j(seq, buttons);
        }
    }
}
