/*
 * Tracks connected controllers by caller, with sets of allowed command codes and custom commands
 * for each controller. add links caller and controller and copies both sets, so later changes to
 * the sets passed in do not show. remove drops all three entries for a caller. Every method is
 * synchronized on the registry, so threads see the maps change together.
 */
package app.core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.car.session.CustomCommand;
import app.car.session.QueryKey;
import app.holder.CallerInfo;

/** A session's connected controllers: who they are and which commands each may send. */
public class ControllerRegistry {
    private final Map<CallerInfo, QueryKey> controllers = new HashMap<>();
    private final Map<QueryKey, Set<Integer>> commands = new HashMap<>();
    private final Map<QueryKey, Set<CustomCommand>> customCommands = new HashMap<>();

    /** Adds a connected controller with the commands it may send. */
    public synchronized void add(CallerInfo caller, QueryKey controller, Set<Integer> allowed, Set<CustomCommand> allowedCustom) {
        // Stamps the caller onto the controller itself, so the controller carries its own caller.
        controller.callerInfo = caller;
        controllers.put(caller, controller);
        commands.put(controller, new HashSet<>(allowed));
        customCommands.put(controller, new HashSet<>(allowedCustom));
    }

    /** Drops the controller of caller. */
    public synchronized void remove(CallerInfo caller) {
        QueryKey controller = controllers.remove(caller);
        if (controller != null) {
            commands.remove(controller);
            customCommands.remove(controller);
        }
    }

    public synchronized QueryKey find(CallerInfo caller) {
        return controllers.get(caller);
    }

    public synchronized boolean hasCommand(QueryKey controller, int command) {
        Set<Integer> allowed = commands.get(controller);
        // A controller that was never added, or has been removed, has no set and so is denied
        // every command.
        return allowed != null && allowed.contains(command);
    }

    public synchronized boolean hasCustomCommand(QueryKey controller, CustomCommand command) {
        Set<CustomCommand> allowed = customCommands.get(controller);
        return allowed != null && allowed.contains(command);
    }
}
