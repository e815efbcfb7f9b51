package ac;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Kind 24: the enum entry of a class by its name, from the holder's entries by name (null when none). */
public final class f0 implements Function1 {
    public final int kind;
    public final app.car.session.MultiRoleHolder holder;

    public f0(int kind, app.car.session.MultiRoleHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object name) {
        return ((Map) holder.primary).get(name);
    }
}
