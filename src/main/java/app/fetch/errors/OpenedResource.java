/*
 * Closable resource that also reports the ContentSource it was opened from.
 */
package app.fetch.errors;

import app.sources.ContentSource;
import util.ClosableResource;

public abstract class OpenedResource implements ClosableResource {

    public abstract ContentSource getSource();

}
