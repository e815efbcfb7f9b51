/*
 * Coroutine body that pads a reader view so its content clears the display cutout. kind picks the
 * receiver: 0 pads the PhotoView of a CbzFragment, and any other value pads the container of a
 * ReaderContainerFragment. invoke builds a fresh instance through create and runs its
 * invokeSuspend once; the body never suspends and returns Unit. Both paths do nothing when the
 * fragment has no host activity or the activity has no window.
 */
package reader;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelKt;

import com.nuketeam.nukeplay.R;

import app.reader.EpubReaderFragment;
import epub.EpubViewSettings;
import app.reader.ReaderViewModel;
import app.reader.ReflowableTextMapper;

import app.errors.CoroutineUtils;
import kotlin.Unit;

import display.WindowAttributes;

import kotlin.coroutines.Continuation;

import tasks.CoroutineBase;

import coroutines.TransferScope;

import fragment.BaseFragment;

import kotlin.jvm.functions.Function2;

import checks.Assertions;

public final class InsetsPaddingAction extends CoroutineBase implements Function2 {

    public final int kind;
    /**
     * Cast back to CbzFragment or ReaderContainerFragment according to kind, so the receiver's
     * type must match the kind.
     */
    public final BaseFragment receiver;

    public InsetsPaddingAction(BaseFragment fragment, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.receiver = fragment;
    }

    @Override
    public final Object invoke(Object transferScope, Object completion) {
        int kind = this.kind;
        kotlinx.coroutines.CoroutineScope transferScope2 = (kotlinx.coroutines.CoroutineScope) transferScope;
        Continuation continuation = (Continuation) completion;
        switch (kind) {
            case 0:
                // Each invocation runs on a new instance made by create, so this instance only
                // serves as a template for kind and receiver.
                return ((InsetsPaddingAction) create(continuation, transferScope2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((InsetsPaddingAction) create(continuation, transferScope2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        switch (this.kind) {
            case 0:
                return new InsetsPaddingAction((CbzFragment) this.receiver, continuation, 0);
            default:
                // Every non-zero kind is recreated as kind 1.
                return new InsetsPaddingAction((ReaderContainerFragment) this.receiver, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        BaseFragment fragment = this.receiver;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                CoroutineUtils.throwOnFailure(result);
                CbzFragment cbzFragment = (CbzFragment) fragment;
                Activity activity = cbzFragment.getHostActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        WindowInsets rootWindowInsets;
                        DisplayCutout cutout;
                        int safeInsetTop;
                        int safeInsetBottom;
                        // Cutout insets are read only when all of these hold: API level 28 or
                        // higher, a cutout mode other than NEVER, and non-null root insets and
                        // cutout. If any check fails, top and bottom both become 0.
                        if (Build.VERSION.SDK_INT >= 28 && WindowAttributes.layoutInDisplayCutoutMode(window.getAttributes()) != WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
                                && (rootWindowInsets = window.getDecorView().getRootWindowInsets()) != null
                                && (cutout = rootWindowInsets.getDisplayCutout()) != null) {
                            safeInsetTop = cutout.getSafeInsetTop();
                            safeInsetBottom = cutout.getSafeInsetBottom();
                        } else {
                            safeInsetBottom = 0;
                            safeInsetTop = 0;
                        }

                        View photoView = cbzFragment.photoView;
                        if (photoView != null) {
                            // Left and right padding are always set to 0, which replaces any
                            // horizontal padding from the layout.
                            photoView.setPadding(0, safeInsetTop, 0, safeInsetBottom);
                        } else {
                            Assertions.fail("photoView");
                            throw null;
                        }
                    }
                }
                return unit;
            }
            default: {
                CoroutineUtils.throwOnFailure(result);
                ReaderContainerFragment readerContainerFragment = (ReaderContainerFragment) fragment;
                Activity activity = readerContainerFragment.getHostActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        EpubReaderFragment epubReaderFragment = readerContainerFragment.findEpubFragment();
                        EpubViewSettings viewSettings;
                        Boolean insetsEnabled;
                        boolean applyInsets;
                        // The EPUB fragment's insetsEnabled setting decides whether cutout insets
                        // apply. A missing fragment, settings object or value counts as true.
                        if (epubReaderFragment != null && (viewSettings = epubReaderFragment.viewSettings) != null
                                && (insetsEnabled = viewSettings.insetsEnabled) != null) {
                            applyInsets = insetsEnabled;
                        } else {
                            applyInsets = true;
                        }
                        WindowInsets rootWindowInsets;
                        DisplayCutout cutout;
                        int safeInsetTop;
                        int safeInsetBottom;
                        // Uses the same cutout rules as kind 0, plus the applyInsets switch. For
                        // example, with insetsEnabled false both insets stay 0.
                        if (applyInsets && Build.VERSION.SDK_INT >= 28 && WindowAttributes.layoutInDisplayCutoutMode(window.getAttributes()) != WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
                                && (rootWindowInsets = window.getDecorView().getRootWindowInsets()) != null
                                && (cutout = rootWindowInsets.getDisplayCutout()) != null) {
                            safeInsetTop = cutout.getSafeInsetTop();
                            safeInsetBottom = cutout.getSafeInsetBottom();
                        } else {
                            safeInsetBottom = 0;
                            safeInsetTop = 0;
                        }
                        ReaderViewModel readerViewModel = (ReaderViewModel) readerContainerFragment.viewModel.getValue();
                        // When the mapped settings state is false, the EPUB vertical padding
                        // dimension is added to both edges. For example, a cutout of top 80 and
                        // bottom 0 with a dimension of 24.5 gives top 104 and bottom 24, because
                        // the int cast truncates the float.
                        if (!(Boolean) android.support.v4.media.session.SharedHelpers.mapState(readerViewModel.settingsFlow, ViewModelKt.getViewModelScope(readerViewModel),
                                new ReflowableTextMapper(readerViewModel, 0)).state.getValue()) {
                            int verticalPadding = (int) readerContainerFragment.requireHostContext().getResources()
                                    .getDimension(R.dimen.readium_navigator_epub_vertical_padding);
                            safeInsetTop += verticalPadding;
                            safeInsetBottom += verticalPadding;
                        }

                        View containerView = readerContainerFragment.containerView;
                        if (containerView != null) {
                            // The padding goes on containerView, not on any view inside the EPUB
                            // fragment.
                            containerView.setPadding(0, safeInsetTop, 0, safeInsetBottom);
                        } else {
                            Assertions.fail("containerView");
                            throw null;
                        }
                    }
                }
                return unit;
            }
        }
    }
}
