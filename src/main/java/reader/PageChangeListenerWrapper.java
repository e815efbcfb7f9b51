/*
 * Forwards a pager's page-change callbacks to the wrapped listener. When the pager has an adapter
 * and runs right to left, positions are translated through the adapter's page count. With no
 * adapter, or left to right, positions pass through unchanged, and scroll state changes always do.
 */
package reader;

import androidx.viewpager.widget.ViewPager;

import pager.PageAdapter;
import pager.PageChangeListener;

/**
 * Tells a listener of a {@link ReadiumPager}'s page changes, with positions mirrored while the
 * pager runs right to left.
 */
public final class PageChangeListenerWrapper implements PageChangeListener {
    public final ReadiumPager pager;
    public final ViewPager.OnPageChangeListener listener;

    public PageChangeListenerWrapper(ReadiumPager pager, ViewPager.OnPageChangeListener listener) {
        this.pager = pager;
        this.listener = listener;
    }

    private int mirror(int position) {
        PageAdapter adapter = ReadiumPager.superGetAdapterStatic(pager);
        return adapter != null && pager.isRtl() ? adapter.getPageCount() - position - 1 : position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        PageAdapter adapter = ReadiumPager.superGetAdapterStatic(pager);
        if (adapter != null && pager.isRtl()) {
            int width = pager.getWidth();
            // Seen from the right, the page being left is the one after position.
            if (positionOffset > 0f) {
                // With 5 pages, a scroll from position 1 at offset 0.25 becomes position 5-1-2 = 2
                // at offset 0.75, and the pixel offset is measured from the other edge of the
                // pager's width.
                position = adapter.getPageCount() - position - 2;
                positionOffset = 1f - positionOffset;
                positionOffsetPixels = width - positionOffsetPixels;
            } else {
                // At offset 0 the pager rests on a single page, so plain mirroring applies:
                // position 0 of 5 becomes 4.
                position = adapter.getPageCount() - position - 1;
            }
        }
        listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        listener.onPageSelected(mirror(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        listener.onPageScrollStateChanged(state);
    }
}
