package publication;

/** A publication being set up: the registry of its components. */
public final class PublicationSetup {
    public final registry.ComponentRegistry registry = new registry.ComponentRegistry();
}
