package bf;

import java.util.ArrayList;
import java.util.List;

/** A descriptor built by name and kind: its elements' names, and {@code typeParameterDescriptors} the descriptors of its type parameters. */
public final class SerialDescriptorImpl implements SerialDescriptor {
    public final String name;
    public final Object kind;
    public final List<String> elementNames = new ArrayList<>();
    public final SerialDescriptor[] typeParameterDescriptors;

    public SerialDescriptorImpl(String name, Object kind, SerialDescriptor[] typeParameters) {
        this.name = name;
        this.kind = kind;
        this.typeParameterDescriptors = typeParameters;
    }

    /** Adds an element named {@code elementName}. */
    public void element(String elementName) {
        if (elementNames.contains(elementName)) {
            throw new IllegalArgumentException("Element with name '" + elementName + "' is already registered in " + name);
        }
        elementNames.add(elementName);
    }

    @Override
    public String getSerialName() {
        return name;
    }

    @Override
    public String toString() {
        return name + elementNames;
    }
}
