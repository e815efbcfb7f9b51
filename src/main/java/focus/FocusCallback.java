package focus;

import app.player.PlayerImpl;

/**
 * What the audio focus manager tells the player: -1 stop playing (focus lost), 0 pause until focus
 * comes back, 1 play again; playback resumes only when a transient loss paused it.
 */
public final class FocusCallback {
    public final PlayerImpl player;
    private boolean pausedForFocus;

    public FocusCallback(PlayerImpl player) {
        this.player = player;
    }

    public void executePlayerCommand(int command) {
        switch (command) {
            case -1:
                pausedForFocus = false;
                player.Q0(false);
                break;
            case 0:
                if (player.e()) {
                    pausedForFocus = true;
                    player.Q0(false);
                }
                break;
            default:
                if (pausedForFocus) {
                    pausedForFocus = false;
                    player.Q0(true);
                }
                break;
        }
    }
}
