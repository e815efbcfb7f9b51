package app.messaging;

import android.os.Bundle;

/** A rating; each kind writes itself into a Bundle under KEY_TYPE's type tag. */
public abstract class Rating {
    public static final String KEY_TYPE = Integer.toString(0, 36);

    public abstract boolean isFixed();

    public abstract Bundle toBundle();
}
