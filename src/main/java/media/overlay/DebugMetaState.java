/*
 * Adds two public, mutable fields, debugMeta and frame, to NavigatorStartState.
 */
package media.overlay;

public final class DebugMetaState extends NavigatorStartState {

    public io.sentry.internal.debugmeta.b_2 debugMeta;

    public sf.f_2 frame;
}
