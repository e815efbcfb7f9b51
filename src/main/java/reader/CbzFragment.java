/*
 * Fragment that shows one comic page in a PhotoView. createView inflates the layout, stores the
 * root ConstraintLayout and the PhotoView in fields, and registers InsetsListener for taps and for
 * window insets. It then starts two InsetsCoroutine jobs: kind 1 in the view lifecycle scope, and
 * kind 0 in the fragment's own scope, whose context comes from getScopeContext.
 */
package reader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import async.ExecutionContext;

import binding.ChildViews;

import checks.Assertions;

import com.github.chrisbanes.photoview.PhotoView;
import com.nuketeam.nukeplay.R;

import coroutines.CoroutineDispatchers;
import coroutines.CoroutineLauncher;
import coroutines.TransferScope;

import app.reader2.FunctionAdapter;

import fragment.BaseFragment;

import insets.InsetsBinder;
import insets.InsetsRegistry;

import mainloop.MainDispatcherHolder;

import org.readium.r2.shared.publication.Publication;

import scheduling.BackgroundScheduler;

public final class CbzFragment extends BaseFragment implements TransferScope {

    /**
     * Assigned in createView. It stays null before that call, and also when the layout lacks the
     * image view.
     */
    public PhotoView photoView;
    public final Publication readerInitData;
    public final FunctionAdapter viewModelFactory;
    public ConstraintLayout containerView;

    public CbzFragment(final Publication readerInitData, final FunctionAdapter viewModelFactory) {
        super();
        readerInitData.getClass();
        this.readerInitData = readerInitData;
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public final ExecutionContext getScopeContext() {
        final BackgroundScheduler scheduler = CoroutineDispatchers.DEFAULT;
        // Coroutines launched with this fragment as their scope run on the dispatcher held by
        // MainDispatcherHolder.
        return MainDispatcherHolder.dispatcher;
    }

    @Override
    public final View createView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        layoutInflater.getClass();
        final View inflate = layoutInflater.inflate(R.layout.readium_navigator_viewpager_fragment_cbz, viewGroup, false);
        final ConstraintLayout containerView = (ConstraintLayout) inflate;
        final PhotoView photoView = (PhotoView) ChildViews.findChildView(inflate, R.id.imageView);
        // If the layout lacks the image view, a message naming the resource is passed to e and
        // null is returned, so no listener or coroutine is set up.
        if (photoView == null) {
            io.sentry.q0_2.e("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.imageView)));
            return null;
        }
        this.containerView = containerView;
        this.photoView = photoView;
        photoView.setOnViewTapListener(new InsetsListener(this));
        // The view owner's lifecycle scope is cancelled when that owner is destroyed, so the kind
        // 1 job cannot outlive the view.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewOwner()), null, null, new InsetsCoroutine(this, null, 1), 3);
        final ConstraintLayout containerView2 = this.containerView;
        if (containerView2 != null) {
            final InsetsListener insetsListener = new InsetsListener(this);
            final int token = InsetsRegistry.token;
            // The same listener class also receives inset changes on the container, and each
            // change relaunches the kind 1 job (see InsetsListener).
            InsetsBinder.setOnApplyListener((View) containerView2, insetsListener);
            CoroutineLauncher.launch(this, null, null, new InsetsCoroutine(this, null, 0), 3);
            final ConstraintLayout containerView3 = this.containerView;
            if (containerView3 != null) {
                return (View) containerView3;
            }
            // Reached only when containerView is null; Assertions.fail receives the field name.
            Assertions.fail("containerView");
            throw null;
        }
        Assertions.fail("containerView");
        throw null;
    }

    @Override
    public final void destroyView() {
        this.superCalled = true;
    }
}
