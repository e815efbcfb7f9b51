package app.completion;

/** Starts work that completes [handle]; gives a tag for the future. */
public interface Listener {
    Object attach(CompletionHandle handle);
}
