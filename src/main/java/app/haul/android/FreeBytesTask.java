package app.haul.android;

import android.content.Context;
import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function0;

/** Kind 2 gives the slowest motion, in px per second, that counts as a fling on this screen. */
public final class FreeBytesTask implements Function0 {
    public final Context context;
    public final int kind;

    public FreeBytesTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return (float) ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }
}
