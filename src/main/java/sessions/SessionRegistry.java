package sessions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The media sessions by id. */
public final class SessionRegistry {
    public final Map<Long, Session> sessions = new ConcurrentHashMap<>();
}
