// Stand-in for Readium's R2ViewPager (kotlin-toolkit, not served by a registry): the resource pager, over the app's RTL-aware ReadiumPager.
package org.readium.r2.navigator.pager;

import android.content.Context;
import android.util.AttributeSet;

import reader.ReadiumPager;

public class R2ViewPager extends ReadiumPager {
    public R2ViewPager(Context context) {
        super(context);
    }

    public R2ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the page at item at once, without a smooth scroll. */
    @Override
    public void setCurrentItem(int item) {
        setCurrentItemInternal(item, false);
    }
}
