// Stand-in for Flutter's embedding (not served): a string attribute of an accessibility node.
package io.flutter.view;

/** An attribute over the characters a to b of a node's text, of type c. */
public class p_2 {
    public int a;
    public int b;
    public Enum<?> c;
}
