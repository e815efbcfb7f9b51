package d5;

import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/** Kind 3: the names of a class's enum entries, from the holder's entries by name. */
public final class j0_2 implements Function0 {
    public final app.car.session.MultiRoleHolder holder;
    public final sd.i owner;
    public final int kind;

    public j0_2(app.car.session.MultiRoleHolder holder, sd.i owner, int kind) {
        this.holder = holder;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new LinkedHashSet(((Map) holder.primary).keySet());
    }
}
