/*
 * Turns views into ViewHierarchyNode trees: c copies one view's fields into a node, and b recurses
 * through ViewGroup children depth-first, in child order.
 */
package io.sentry.android.core;

import android.view.View;
import android.view.ViewGroup;

import io.sentry.protocol.ViewHierarchyNode;

import java.util.List;

/** Describes an activity's views for an event. */
public final class ViewHierarchyEventProcessor {
    private ViewHierarchyEventProcessor() {
    }

    /** The node of one view: its class, id name, position, size, alpha and visibility. */
    public static ViewHierarchyNode c(View view) {
        ViewHierarchyNode node = new ViewHierarchyNode();
        // getCanonicalName is null for local and anonymous classes, so the simple name is used
        // then.
        node.type = view.getClass().getCanonicalName() != null ? view.getClass().getCanonicalName() : view.getClass().getSimpleName();
        // Views without an id, or without resources, keep a null identifier.
        if (view.getId() != View.NO_ID && view.getResources() != null) {
            try {
                node.identifier = view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                node.identifier = null;
            }
        }
        node.x = view.getX();
        node.y = view.getY();
        node.width = view.getWidth();
        node.height = view.getHeight();
        node.alpha = view.getAlpha();
        int visibility = view.getVisibility();
        // Any value other than VISIBLE or INVISIBLE, such as GONE, maps to gone.
        node.visibility = visibility == View.VISIBLE ? "visible" : visibility == View.INVISIBLE ? "invisible" : "gone";
        return node;
    }

    /** Adds the nodes of the view's children under node, all the way down. */
    public static void b(View view, ViewHierarchyNode node, List exporters) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Null children are skipped, so a node can hold fewer children than getChildCount.
            if (child == null) {
                continue;
            }
            ViewHierarchyNode childNode = c(child);
            node.children.add(childNode);
            b(child, childNode, exporters);
        }
    }
}
