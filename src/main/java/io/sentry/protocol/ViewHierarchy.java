package io.sentry.protocol;

import java.util.List;

/** The view hierarchy sent with an event: the rendering system and its windows' root nodes. */
public final class ViewHierarchy {
    public final String renderingSystem;
    public final List<ViewHierarchyNode> windows;

    public ViewHierarchy(String renderingSystem, List<ViewHierarchyNode> windows) {
        this.renderingSystem = renderingSystem;
        this.windows = windows;
    }
}
