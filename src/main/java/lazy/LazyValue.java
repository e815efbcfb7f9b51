package lazy;

/** A value computed on first use: app.errors.LazyValue. */
public final class LazyValue extends app.errors.LazyValue {
    public LazyValue(kotlin.jvm.functions.Function0 initializer) {
        super(initializer);
    }
}
