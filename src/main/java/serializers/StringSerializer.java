/*
 * Holds a single static descriptor for strings, named kotlin.String with kind STRING; the class
 * cannot be instantiated.
 */
package serializers;

/** The serializer of strings: its descriptor. */
public final class StringSerializer {
    public static final descriptors.Descriptor DESCRIPTOR = new descriptors.Descriptor("kotlin.String", "STRING",
            java.util.Collections.emptyList(), java.util.Collections.emptyList());

    private StringSerializer() {
    }
}
