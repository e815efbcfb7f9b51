package pager;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Supplies the pages of a {@link PagerView}; getPageCount is the number of pages.
 */
public abstract class PageAdapter extends PagerAdapter {
    public abstract int getPageCount();

    @Override
    public int getCount() {
        return getPageCount();
    }

    /** Tells the pager that the pages changed. */
    public void notifyChanged() {
        notifyDataSetChanged();
    }
}
