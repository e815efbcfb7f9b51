package app.collect;

import java.util.LinkedHashMap;

/** Track selection overrides, by their track group. */
public final class TrackOverrideMap extends LinkedHashMap {
}
