/*
 * Builds the user agent from the registrars given at construction, followed by those in globals,
 * writing each as name/version separated by single spaces.
 */
package app.platform;

import java.util.ArrayList;
import java.util.Set;

/** The user agent made of the registered libraries: "name/version" each, space-separated. */
public final class Registry {
    public final Set registrars;
    public final Singleton globals;

    public Registry(Set registrars, Singleton globals) {
        this.registrars = registrars;
        this.globals = globals;
    }

    public String getUserAgent() {
        ArrayList<Registrar> all = new ArrayList<>(registrars);
        synchronized (globals.registered) {
            all.addAll(globals.registered);
        }
        StringBuilder agent = new StringBuilder();
        for (Registrar registrar : all) {
            // No separator goes before the first entry, and with no registrars at all the result
            // is empty.
            if (agent.length() > 0) {
                agent.append(' ');
            }
            agent.append(registrar.getLibraryName()).append('/').append(registrar.getVersion());
        }
        return agent.toString();
    }
}
