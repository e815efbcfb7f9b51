package app.car.session;

import java.util.List;

/** Is told of media items set on the player for a controller. */
public interface MediaItemsSetListener {
    void a(Object player, SessionControllerInfo controller, List items);
}
