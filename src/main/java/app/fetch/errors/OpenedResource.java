package app.fetch.errors;

import resource.Resource;
import util.ClosableResource;

/**
 * A resource together with whatever must be closed when reading ends.
 */
public abstract class OpenedResource implements ClosableResource {

    public abstract Resource getSource();

}
