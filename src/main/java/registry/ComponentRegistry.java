package registry;

import java.util.LinkedHashMap;
import java.util.Map;

/** Components by the Kotlin class they are registered under. */
public final class ComponentRegistry {
    public final Map<kotlin.reflect.KClass, Object> components = new LinkedHashMap<>();

    public void register(kotlin.reflect.KClass key, Object component) {
        components.put(key, component);
    }
}
