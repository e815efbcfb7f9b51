package app.components;

import app.container.ComponentContainer;

/** Makes a component from the others a container holds. */
public interface ObjectProvider {
    Object get(ComponentContainer container);
}
