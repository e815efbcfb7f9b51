/*
 * Creates an instance on the first getInstance call, using double-checked locking on a volatile
 * field, so concurrent first callers build it only once.
 */
package holders;

import android.content.Context;
import io.sentry.q0_2;
import java.util.concurrent.CopyOnWriteArraySet;
import providers.InstanceProvider;

public final class LazyHolder {
    public volatile Object instance;
    public final Object provider;

    public LazyHolder(InstanceProvider provider) {
        this.provider = provider;
    }

    public Object getInstance(Context context) {
        if (this.instance == null) {
            synchronized (this) {
                // The outer check avoids the lock once the field is set. This inner check stops a
                // thread that waited on the lock from building a second instance. Only the first
                // successful call's context is used. A null result leaves the field null, so a
                // later call tries again.
                if (this.instance == null) {
                    this.instance = ((q0_2) this.provider).c(context);
                }
            }
        }
        return this.instance;
    }

    public LazyHolder() {
        this.provider = new CopyOnWriteArraySet<>();
    }

    public LazyHolder(q0_2 provider) {
        this.instance = null;
        this.provider = provider;
    }
}
