package resources;

import java.util.LinkedHashMap;
import java.util.Map;

import shared.Resource;

/** The resources opened so far, by key; closing the registry closes each of them. */
public class ResourceRegistry implements AutoCloseable {
    public final Map entries = new LinkedHashMap();

    @Override
    public void close() {
        for (Object value : entries.values()) {
            if (value instanceof Resource) {
                ((Resource) value).close();
            }
        }
    }
}
