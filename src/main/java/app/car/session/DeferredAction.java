/*
 * Publishes a new immutable button list to a MediaSessionImpl when run. Kind 0 stores it as
 * owner.C and h.z, calls h.P(), and sends it with ButtonsSender mode 1. Any other kind stores it
 * as owner.B and h.y and sends it with mode 0.
 */
package app.car.session;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final MediaSessionImpl owner;
    public final s7.ImmutableList value;

    public DeferredAction(MediaSessionImpl owner, s7.ImmutableList value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every kind other than 0 takes the default branch, which skips P().
        switch (this.kind) {
            case 0: {
                MediaSessionImpl owner = this.owner;
                s7.ImmutableList value = this.value;
                owner.C = value;
                PlatformSession playerWrapper = owner.h;
                playerWrapper.z = value;
                playerWrapper.P();
                owner.g(new ButtonsSender(value, 1));
                return;
            }
            default: {
                MediaSessionImpl owner = this.owner;
                s7.ImmutableList value = this.value;
                owner.B = value;
                owner.h.y = value;
                owner.g(new ButtonsSender(value, 0));
                return;
            }
        }
    }
}
