package e1;

import androidx.media3.common.Player;

/** Told of the wrapped player's changes, it has the forwarding player take up its state again. */
public final class a0_2 implements Player.Listener {
    private final g2_2 owner;

    public a0_2(g2_2 owner) {
        this.owner = owner;
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        owner.refresh();
    }
}
