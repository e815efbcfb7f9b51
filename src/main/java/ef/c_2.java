package ef;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

/** kotlinx's JSON format; d is its default form. */
public final class c_2 {
    public static final c_2 d = new c_2(Json.Default);

    private final Json json;

    private c_2(Json json) {
        this.json = json;
    }

    /** value written as a JSON string by serializer. */
    public <T> String b(SerializationStrategy<? super T> serializer, T value) {
        return json.encodeToString(serializer, value);
    }
}
