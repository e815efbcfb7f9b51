package wh;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The callback of a message whose outcome nobody waits for: it takes the outcome and drops it. */
public final class a_2 implements Function1 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object outcome) {
        return Unit.INSTANCE;
    }
}
