/*
 * Presents the wrapped adapter to the pager and mirrors every position-based call through the same
 * page count while the pager runs right to left. The constructor registers an AdapterObserver on
 * the wrapped adapter, so changes to its data reach the pager through dispatchChanged. Calls with
 * no position, such as the update brackets and saving or restoring state, go straight to the
 * wrapped adapter.
 */
package reader;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import pager.PageAdapter;

/**
 * The adapter that a {@link ReadiumPager} shows: it hands each page on to the wrapped adapter,
 * with its position mirrored while the pager runs right to left.
 */
public final class PagerAdapterWrapper extends PageAdapter {
    public final ReadiumPager pager;
    public final PageAdapter wrapped;

    public PagerAdapterWrapper(ReadiumPager pager, PageAdapter wrapped) {
        this.pager = pager;
        this.wrapped = wrapped;
        wrapped.registerDataSetObserver(new AdapterObserver(this));
    }

    /** Passes a change of the wrapped adapter's pages on to the pager. */
    public static void dispatchChanged(PagerAdapterWrapper wrapper) {
        wrapper.notifyChanged();
    }

    private int mirror(int position) {
        // Reads the page count and direction on each call, so a change in the wrapped adapter's
        // pages or in isRtl takes effect at once; with 4 pages, position 0 maps to 3 and 3 maps to
        // 0.
        return pager.isRtl() ? wrapped.getPageCount() - position - 1 : position;
    }

    @Override
    public int getPageCount() {
        return wrapped.getPageCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return wrapped.instantiateItem(container, mirror(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        wrapped.destroyItem(container, mirror(position), object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        wrapped.setPrimaryItem(container, mirror(position), object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return wrapped.isViewFromObject(view, object);
    }

    @Override
    public int getItemPosition(Object object) {
        int position = wrapped.getItemPosition(object);
        // Negative results are not page positions, so they pass through unmirrored; with 4 pages,
        // mirroring -1 would give 4.
        return position < 0 ? position : mirror(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return wrapped.getPageTitle(mirror(position));
    }

    @Override
    public float getPageWidth(int position) {
        return wrapped.getPageWidth(mirror(position));
    }

    @Override
    public void startUpdate(ViewGroup container) {
        wrapped.startUpdate(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        wrapped.finishUpdate(container);
    }

    @Override
    public Parcelable saveState() {
        return wrapped.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        wrapped.restoreState(state, loader);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Only the pager's observers register on this adapter itself; changes in the wrapped
        // adapter arrive through dispatchChanged instead.
        super.registerDataSetObserver(observer);
    }
}
