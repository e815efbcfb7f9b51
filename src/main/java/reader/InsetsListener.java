/*
 * Listener bound to one CbzFragment. Whenever window insets are applied, it relaunches
 * InsetsCoroutine kind 1 in the fragment's view lifecycle scope.
 */
package reader;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import coroutines.CoroutineLauncher;

import insets.InsetsApplyListener;
import insets.InsetsSnapshot;

import photo.ViewTapListener;

public final class InsetsListener implements ViewTapListener, InsetsApplyListener {

    public final CbzFragment fragment;

    public InsetsListener(final CbzFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public InsetsSnapshot onApplyInsets(final View view, final InsetsSnapshot insets) {
        view.getClass();
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment.getViewOwner()), null, null, new InsetsCoroutine(this.fragment, null, 1), 3);
        // The insets object is returned unchanged rather than replaced.
        return insets;
    }
}
