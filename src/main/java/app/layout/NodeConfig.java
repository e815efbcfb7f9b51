package app.layout;

/** The configuration a layout node is bound with. */
public final class NodeConfig {
}
