package io.sentry.android.core.internal.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

/** Runs its callback once, on the first draw of the view, then stops listening. */
public final class j_2 implements ViewTreeObserver.OnDrawListener {
    private final View view;
    private Runnable callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public j_2(View view, Runnable callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onDraw() {
        Runnable pending = callback;
        if (pending == null) {
            return;
        }
        callback = null;
        // A listener may not be removed while the draw is dispatched, so the removal is posted.
        handler.post(() -> view.getViewTreeObserver().removeOnDrawListener(this));
        handler.postAtFrontOfQueue(pending);
    }
}
