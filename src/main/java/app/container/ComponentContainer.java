package app.container;

import app.components.Qualified;

import java.util.Set;

/** Hands out the components registered with it. */
public interface ComponentContainer {
    /** All components registered as [type]. */
    Set getSetOf(Qualified type);
}
