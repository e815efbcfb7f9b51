package pager;

import androidx.viewpager.widget.ViewPager;

/** Told when a {@link PagerView} scrolls or shows another page. */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
