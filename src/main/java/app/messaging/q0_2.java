package app.messaging;

/** A media item: d its metadata. */
public final class q0_2 {
    public final Metadata d;

    public q0_2(Metadata metadata) {
        this.d = metadata;
    }

    /** The metadata of a media item: r whether it is browsable. */
    public static final class Metadata {
        public final Boolean r;

        public Metadata(Boolean browsable) {
            this.r = browsable;
        }
    }
}
