package app.platform;

import java.util.HashSet;
import java.util.Set;

/** The libraries that registered themselves at run time; one instance, kept in [instance]. */
public final class Singleton {
    public static volatile Singleton instance;

    public final Set<Registrar> registered = new HashSet<>();

    public Singleton(int initialSize) {
    }
}
