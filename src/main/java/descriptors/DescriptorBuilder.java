/*
 * Accumulates element names and their descriptors as two parallel lists, where index i of each
 * belongs together.
 */
package descriptors;

import java.util.ArrayList;
import java.util.List;

/** Collects the elements of a descriptor being built, in order. */
public final class DescriptorBuilder {
    public final List<String> names = new ArrayList<>();
    public final List<Descriptor> elements = new ArrayList<>();

    public void element(String name, Descriptor descriptor) {
        // A repeated name fails before either list changes, so the two lists stay aligned.
        if (names.contains(name)) {
            throw new IllegalArgumentException("Element with name '" + name + "' is already registered");
        }
        names.add(name);
        elements.add(descriptor);
    }
}
