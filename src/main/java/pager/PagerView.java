/*
 * Wraps androidx's ViewPager so that pages come from a PageAdapter. One internal listener fans
 * every scroll and selection out to pageChangeListeners. Page moves without smooth scrolling go
 * through setCurrentItemInternal and then scrollToItem. dataSetChanged pulls the current page back
 * into range when the adapter shrinks. Saved state is wrapped in a PagerSavedState and unwrapped
 * again on restore.
 */
package pager;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * A pager of pages supplied by a {@link PageAdapter}, over androidx's ViewPager. Listeners in
 * pageChangeListeners are told of every scroll and page change; setCurrentItemInternal and
 * scrollToItem let subclasses choose the page shown.
 */
public class PagerView extends ViewPager {
    public boolean populatePending;
    public ArrayList pageChangeListeners;

    public PagerView(Context context) {
        super(context);
        forwardPageChangesToListeners();
    }

    public PagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        forwardPageChangesToListeners();
    }

    private void forwardPageChangesToListeners() {
        // Registered once, in each constructor, so that the listeners added to pageChangeListeners
        // later are still reached.
        super.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (OnPageChangeListener listener : listeners()) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (OnPageChangeListener listener : listeners()) {
                    listener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (OnPageChangeListener listener : listeners()) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private ArrayList<OnPageChangeListener> listeners() {
        // Iterating over a copy lets a listener change pageChangeListeners while an event is being
        // sent; a null list means no listeners.
        return pageChangeListeners == null ? new ArrayList<>() : new ArrayList<OnPageChangeListener>(pageChangeListeners);
    }

    @Override
    public PageAdapter getAdapter() {
        return (PageAdapter) super.getAdapter();
    }

    public void setAdapter(PageAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void setOnPageChangeListener(PageChangeListener listener) {
        super.setOnPageChangeListener(listener);
    }

    @Override
    public void setCurrentItem(int item) {
        // A plain setCurrentItem never scrolls smoothly here.
        setCurrentItemInternal(item, false);
    }

    /** Shows the page at item, scrolling smoothly or not. */
    public void setCurrentItemInternal(int item, boolean smoothScroll) {
        // The flag is cleared before the move, so no pending populate is recorded for it.
        populatePending = false;
        scrollToItem(item, 0, smoothScroll, true);
    }

    /** Moves to the page at item; velocity and dispatchSelected are left to the pager's own rules. */
    public void scrollToItem(int item, int velocity, boolean smoothScroll, boolean dispatchSelected) {
        super.setCurrentItem(item, smoothScroll);
    }

    /** Takes the adapter's new pages into account. */
    public void dataSetChanged() {
        PageAdapter adapter = getAdapter();
        if (adapter != null) {
            int count = adapter.getPageCount();
            // For example, with 3 pages left and page 5 showing, the pager jumps to page 2 without
            // animating; with no pages the current item is left as it is.
            if (count > 0 && super.getCurrentItem() >= count) {
                super.setCurrentItem(count - 1, false);
            }
            requestLayout();
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return new PagerSavedState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof PagerSavedState) {
            // Only the wrapped state goes to ViewPager, which expects its own saved-state type.
            super.onRestoreInstanceState(((PagerSavedState) state).getSuperState());
            return;
        }
        super.onRestoreInstanceState(state);
    }
}
