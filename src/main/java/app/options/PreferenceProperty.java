package app.options;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One reading preference as an editor shows it: its value, the value in effect, whether it takes
 * effect, and how to change it.
 */
public class PreferenceProperty {
    public final Function0 value;
    public final Function0 effectiveValue;
    public final Function0 isEffective;
    public final Function1 update;

    public PreferenceProperty(Function0 value, Function0 effectiveValue, Function0 isEffective, Function1 update) {
        this.value = value;
        this.effectiveValue = effectiveValue;
        this.isEffective = isEffective;
        this.update = update;
    }
}
