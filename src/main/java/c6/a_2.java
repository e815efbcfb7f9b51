package c6;

import android.graphics.Bitmap;

/** A rendered part of a PDF page: its bitmap [b] and the order it was cached in. */
public final class a_2 {
    public final int page;
    public final Bitmap b;
    public int cacheOrder;

    public a_2(int page, Bitmap bitmap, int cacheOrder) {
        this.page = page;
        this.b = bitmap;
        this.cacheOrder = cacheOrder;
    }
}
