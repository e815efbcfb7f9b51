package services;

/** A publication service that gives the app's context. */
public final class ContextService {
    public final android.content.Context context;

    public ContextService(android.content.Context context) {
        this.context = context;
    }
}
