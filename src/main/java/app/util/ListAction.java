package app.util;

import app.car.session.MediaSessionController;
import app.car.session.QueryKey;

import java.util.List;

/** Acts on a controller's player with a list a controller sent. */
public interface ListAction {
    void dispatch(MediaSessionController controller, QueryKey key, List list);
}
