package descriptors;

import java.util.List;

/** What a serializer writes: its name, kind and the descriptors of its elements by name. */
public final class Descriptor {
    public final String name;
    public final Object kind;
    public final List<String> elementNames;
    public final List<Descriptor> elements;

    public Descriptor(String name, Object kind, List<String> elementNames, List<Descriptor> elements) {
        this.name = name;
        this.kind = kind;
        this.elementNames = elementNames;
        this.elements = elements;
    }
}
