// Stand-in for Flutter's embedding (not served): a locale attribute of an accessibility node.
package io.flutter.view;

/** A string attribute that sets the locale d (a language tag) of its characters. */
public class n_2 extends p_2 {
    public String d;
}
