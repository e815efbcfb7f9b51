package c8;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** A task run later on an executor; which task is picked by kind. */
public final class i implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public i(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                // Hands the holder's current value to each listener of the snapshot, in order.
                Object value = ((app.reader2.NavigatorHolder) this.second).currentValue;
                for (Object listener : (List) this.first) {
                    ((Function1) listener).invoke(value);
                }
        }
    }
}
