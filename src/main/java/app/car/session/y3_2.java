package app.car.session;

import java.util.List;

/** Is told of media items set on the player for a controller. */
public interface y3_2 {
    void a(Object player, s1_2 controller, List items);
}
