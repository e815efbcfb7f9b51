package app.layout;

import java.util.ArrayList;
import java.util.List;

/** A node of a layout: the token it is registered under and the observers it keeps. */
public final class Node {
    public final Object token;
    public final List observers = new ArrayList();

    public Node(Object token) {
        this.token = token;
    }
}
