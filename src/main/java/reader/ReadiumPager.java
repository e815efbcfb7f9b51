/*
 * Pager view that supports right-to-left reading by mirroring page indices. Adapters are wrapped
 * in PagerAdapterWrapper on the way in and unwrapped by getAdapter, and page-change listeners are
 * wrapped in PageChangeListenerWrapper. When currentItemOffset is 1, getCurrentItem and
 * setCurrentItemInternal translate between logical and physical positions. onRtlPropertiesChanged
 * recomputes that flag, and the instance state saves and restores it.
 */
package reader;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import epub.ReaderPageListener;

import pager.PageAdapter;
import pager.PageChangeListener;
import pager.PagerSavedState;
import pager.PagerView;

import settings.ReadingProgression;

public abstract class ReadiumPager extends PagerView {

    public ReadingProgression layoutDirection;
    public HashMap pageListeners = new HashMap();
    /**
     * 1 means right-to-left and mirrored positions; 0 means left-to-right. The value is kept in
     * SavedState.
     */
    public int currentItemOffset;

    /**
     * These give other classes the wrapper adapter held by the superclass, because getAdapter here
     * returns the unwrapped adapter.
     */
    public static final PageAdapter superGetAdapterStatic(final ReadiumPager readiumPager) {
        return readiumPager.superGetAdapter();
    }

    public static final PageAdapter superGetAdapterStaticAlt(final ReadiumPager readiumPager) {
        return readiumPager.superGetAdapter();
    }

    public final boolean isRtl() {
        return this.currentItemOffset == 1;
    }

    @Override
    public PageAdapter getAdapter() {
        // The superclass stores the PagerAdapterWrapper built in setAdapter, so callers get back
        // the adapter they passed in.
        final PagerAdapterWrapper adapter = (PagerAdapterWrapper) super.getAdapter();
        if (adapter == null) {
            return null;
        }
        return adapter.wrapped;
    }

    @Override
    public int getCurrentItem() {
        int n = super.getCurrentItem();
        final PageAdapter adapter = super.getAdapter();
        if (adapter != null && this.isRtl()) {
            // Mirrors the physical position. With 10 pages, physical position 2 reads as logical
            // 10 - 2 - 1 = 7.
            n = adapter.getPageCount() - n - 1;
        }
        return n;
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
        // Mode 0 is MeasureSpec.UNSPECIFIED. Each child is then measured with an unspecified
        // height, and the tallest one sets an EXACTLY (1073741824) height spec. With no children,
        // the height becomes 0.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == 0) {
            int measureSpec = 0;
            for (int i = 0; i < this.getChildCount(); ++i) {
                final View child = this.getChildAt(i);
                child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, 0));
                final int measuredHeight = child.getMeasuredHeight();
                if (measuredHeight > measureSpec) measureSpec = measuredHeight;
            }
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(measureSpec, 1073741824);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onRestoreInstanceState(final Parcelable state) {
        if (!(state instanceof reader.SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        final reader.SavedState ss = (reader.SavedState) state;
        // The RTL flag is restored before the superclass restores its own state.
        this.currentItemOffset = ss.savedOffset;
        super.onRestoreInstanceState(ss.superState);
    }

    @Override
    public final void onRtlPropertiesChanged(final int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        int currentItem = 0;
        int direction = 1;
        // A layoutDirection of 1 means right-to-left. A ReadingProgression.RTL setting forces
        // right-to-left; otherwise the view's resolved direction is used.
        final int resolved = layoutDirection == 1 ? 1 : 0;
        if (this.layoutDirection != ReadingProgression.RTL) {
            direction = resolved;
        }
        // The logical item is read before currentItemOffset changes, because getCurrentItem
        // depends on the flag. After the adapter is notified, setCurrentItem shows the same
        // logical page in the new direction. For example, with 10 pages, logical 2 sits at
        // physical 2 in LTR and at physical 7 after switching to RTL.
        if (direction != this.currentItemOffset) {
            final PageAdapter adapter = super.getAdapter();
            if (adapter != null) {
                currentItem = this.getCurrentItem();
            }
            this.currentItemOffset = direction;
            if (adapter != null) {
                adapter.notifyChanged();
                this.setCurrentItem(currentItem);
            }
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        final Parcelable onSaveInstanceState = super.onSaveInstanceState();
        final int currentItemOffset = this.currentItemOffset;
        final reader.SavedState savedState = new reader.SavedState((PagerSavedState) onSaveInstanceState, currentItemOffset);
        return savedState;
    }

    @Override
    public void setAdapter(PageAdapter adapter) {
        if (adapter != null) {
            adapter = new PagerAdapterWrapper(this, adapter);
        }
        super.setAdapter((PageAdapter) adapter);
        // After any adapter change the pager moves to logical page 0, which in RTL is the last
        // physical position.
        this.setCurrentItem(0);
    }

    @Override
    public void setOnPageChangeListener(final PageChangeListener listener) {
        super.setOnPageChangeListener(new PageChangeListenerWrapper(this, listener));
    }

    @Override
    public abstract void setCurrentItem(final int item);

    @Override
    public final void setCurrentItemInternal(int currentItem, final boolean smoothScroll) {
        final PageAdapter adapter = super.getAdapter();
        if (adapter != null && this.isRtl()) {
            // The inverse of the mirroring in getCurrentItem. populatePending is cleared before
            // the scroll.
            currentItem = adapter.getPageCount() - currentItem - 1;
        }
        this.populatePending = false;
        this.scrollToItem(currentItem, 0, smoothScroll, false);
    }

    public final void addPageChangeListener(final ReaderPageListener readerPageListener) {
        final PageChangeListenerWrapper value = new PageChangeListenerWrapper(this, readerPageListener);
        // Maps each reader listener to its wrapper; pageChangeListeners is created on first use.
        this.pageListeners.put(readerPageListener, value);
        if (this.pageChangeListeners == null) {
            this.pageChangeListeners = new ArrayList();
        }
        this.pageChangeListeners.add(value);
    }

    public ReadiumPager(final Context context) {
        super(context);
    }

    public ReadiumPager(final Context context, final AttributeSet set) {
        super(context, set);
    }

    private PageAdapter superGetAdapter() {
        return super.getAdapter();
    }
}
