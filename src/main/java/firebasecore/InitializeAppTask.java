/*
 * Builds the response for one app on whatever executor runs it, and completes the callback with
 * that response.
 */
package firebasecore;

import firebaseapp.AppInstance;
import tasks.CompletionCallback;

/** Completes an app's initialization with what the Dart side gets back for it. */
public final class InitializeAppTask implements Runnable {
    public final AppInstance app;
    public final CompletionCallback completion;
    public final CorePluginHost host;

    public InitializeAppTask(AppInstance app, CompletionCallback completion, CorePluginHost host) {
        this.app = app;
        this.completion = completion;
        this.host = host;
    }

    @Override
    public void run() {
        // Any exception raised while building the response goes to setException instead of
        // escaping run, so the callback is completed either way.
        try {
            completion.setResult(host.toResponse(app));
        } catch (Exception e) {
            completion.setException(e);
        }
    }
}
