package app.car.session;

import android.os.Bundle;

import app.collect.ItemList;
import app.collect.ListBuilder;
import app.messaging.PlayerCommands;

/**
 * A media session as its controller tasks see it: its player, the controller it serves and the
 * state it last sent with how that state came about; on the controller side, the commands the
 * session allows, the player commands of both sides and their intersection, and the buttons built
 * from them.
 */
public class PlayerSession {
    public final ControllerInfo controllerInfo;
    private final Object player;
    public PlaybackState currentState;
    public Status lastStatus;

    public SessionToken token;
    public SessionController controller;
    public final ListenerSet listeners = new ListenerSet();
    public SessionCommandSet sessionCommands = new SessionCommandSet();
    public PlayerCommands sessionPlayerCommands = PlayerCommands.EMPTY;
    public PlayerCommands controllerPlayerCommands = PlayerCommands.EMPTY;
    public PlayerCommands intersectedPlayerCommands = PlayerCommands.EMPTY;
    public ItemList baseLayout = ItemList.builder().build();
    public ItemList commandButtons = ItemList.builder().build();
    public ItemList customLayout = ItemList.builder().build();
    public ItemList buttonPreferences = ItemList.builder().build();
    public Bundle layoutExtras = Bundle.EMPTY;

    public PlayerSession(ControllerInfo controllerInfo, Object player) {
        this.controllerInfo = controllerInfo;
        this.player = player;
    }

    public Object getPlayer() {
        return player;
    }

    /** Sends [state] to the controller as the current one. */
    public void notifyState(PlaybackState state, Status status) {
        this.currentState = state;
        this.lastStatus = status;
    }

    public PlaybackState currentState() {
        return currentState;
    }

    /** Whether the session is connected: it has a token and a controller. */
    public boolean isConnected() {
        return token != null && controller != null;
    }

    /** Completes [request] with [result]. */
    public void deliverResult(SessionRequest request, SessionResult result) {
        request.future.set(result);
    }

    public PlayerCommands intersectCommands(PlayerCommands session, PlayerCommands controller) {
        return session.intersect(controller);
    }

    /** Whether [button] can be used: its session command is allowed, or its player command is. */
    static boolean isAvailable(CommandButton button, SessionCommandSet commands, PlayerCommands playerCommands) {
        return button.sessionCommand != null ? commands.contains(button.sessionCommand) : playerCommands.contains(button.playerCommand);
    }

    /** The custom layout: the base layout's buttons, each enabled only when it can be used. */
    public static ItemList buildCustomLayout(ItemList baseLayout, ItemList commandButtons, SessionCommandSet commands,
            PlayerCommands playerCommands, Bundle layoutExtras) {
        ListBuilder layout = ItemList.builder();
        for (Object entry : baseLayout) {
            CommandButton button = (CommandButton) entry;
            layout.add(new CommandButton(button.displayName, button.sessionCommand, button.playerCommand, button.slots,
                    isAvailable(button, commands, playerCommands), button.iconResId));
        }
        return layout.build();
    }

    /**
     * The media button preferences: the session's command buttons that can be used, or the custom
     * layout when it set none.
     */
    public static ItemList buildButtonPreferences(ItemList customLayout, ItemList commandButtons, Bundle layoutExtras,
            SessionCommandSet commands, PlayerCommands playerCommands, PlaybackState state) {
        if (commandButtons.isEmpty()) {
            return customLayout;
        }
        ListBuilder preferences = ItemList.builder();
        for (Object entry : commandButtons) {
            if (isAvailable((CommandButton) entry, commands, playerCommands)) {
                preferences.add(entry);
            }
        }
        return preferences.build();
    }
}
