package bf;

import java.util.ArrayList;
import java.util.List;

/** A descriptor built by name and kind: its elements' names, and {@code j} the descriptors of its type parameters. */
public final class f_2 implements e_2 {
    public final String name;
    public final Object kind;
    public final List<String> elementNames = new ArrayList<>();
    public final e_2[] j;

    public f_2(String name, Object kind, e_2[] typeParameters) {
        this.name = name;
        this.kind = kind;
        this.j = typeParameters;
    }

    /** Adds an element named {@code elementName}. */
    public void element(String elementName) {
        if (elementNames.contains(elementName)) {
            throw new IllegalArgumentException("Element with name '" + elementName + "' is already registered in " + name);
        }
        elementNames.add(elementName);
    }

    @Override
    public String a() {
        return name;
    }

    @Override
    public String toString() {
        return name + elementNames;
    }
}
