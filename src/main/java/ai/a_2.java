package ai;

import kotlin.jvm.functions.Function0;

/**
 * Deferred work on {@code value}, chosen by {@code kind}: kind 7 parses the bytes as an XML document; kind 24
 * adds a polymorphic value's elements, its type and its value, to a descriptor being built.
 */
public final class a_2 implements Function0<Object>, kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final Object value;

    public a_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        if (kind == 7) {
            return dh.ElementNode.parse((byte[]) value);
        }
        throw new IllegalArgumentException("kind " + kind);
    }

    @Override
    public Object invoke(Object builder) {
        if (kind == 24) {
            bf.SerialDescriptorImpl descriptor = (bf.SerialDescriptorImpl) builder;
            descriptor.element("type");
            descriptor.element("value");
            return kotlin.Unit.INSTANCE;
        }
        throw new IllegalArgumentException("kind " + kind);
    }
}
