package h1;

import androidx.media3.common.util.ListenerSet;

/** One event, told to each listener of a player in turn (media3's ListenerSet.Event). */
public interface o_2 extends ListenerSet.Event<Object> {
}
