package runtime;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Serializer helpers: wrap gives the serializer that also takes null. */
public final class NullableSerializer {
    private NullableSerializer() {
    }

    public static KSerializer wrap(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }
}
