package io.sentry.protocol;

import java.util.ArrayList;
import java.util.List;

/** A view of a window's hierarchy: its type, id, bounds, alpha, visibility and children. */
public final class ViewHierarchyNode {
    public String type;
    public String identifier;
    public double x;
    public double y;
    public double width;
    public double height;
    public double alpha;
    public String visibility;
    public final List<ViewHierarchyNode> children = new ArrayList<>();
}
