package app.messaging;

/**
 * The live positions of a forwarding player's wrapped player (media3's ForwardingSimpleBasePlayer
 * LivePositionSuppliers), each a LivePositionSupplier: store the position, key the buffered position,
 * separator the content position, queue the content buffered position, executor the total
 * buffered duration.
 */
public class PositionTracker {
    public final Object store;
    public final Object key;
    public final Object separator;
    public final Object queue;
    public final Object executor;

    public PositionTracker(e1.WrappedPlayer player) {
        this.store = new LivePositionSupplier(() -> player.currentPositionMs());
        this.key = new LivePositionSupplier(() -> player.bufferedPositionMs());
        this.separator = new LivePositionSupplier(() -> player.contentPositionMs());
        this.queue = new LivePositionSupplier(() -> player.contentBufferedPositionMs());
        this.executor = new LivePositionSupplier(() -> player.totalBufferedDurationMs());
    }
}
