package d5;

import android.content.Context;

/** Runs one piece of work: a its description, b the context, d the executors. */
public class i0_2 {
    public final k5.o_2 a;
    public final Context b;
    public final m5.a_2 d;

    public i0_2(k5.o_2 spec, Context context, m5.a_2 executor) {
        this.a = spec;
        this.b = context;
        this.d = executor;
    }
}
