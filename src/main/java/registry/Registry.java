package registry;

import java.util.LinkedHashMap;
import java.util.Map;

/** Resource registries by key. */
public class Registry {
    public final Map entries = new LinkedHashMap();
}
