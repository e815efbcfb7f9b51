package media.overlay;

/**
 * Mutable holder; debugMeta and frame stay null until assigned.
 */
public final class DebugMetaState extends f_2 {

    public io.sentry.internal.debugmeta.b_2 debugMeta;

    public sf.f_2 frame;
}
