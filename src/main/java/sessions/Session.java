package sessions;

/** A media session, by its id. */
public interface Session {
}
