/*
 * Forwards data-set notifications to one of two targets, fixed by the constructor that built it.
 * Kind 0 targets a PagerAdapterWrapper and calls PagerAdapterWrapper.dispatchChanged; kind 1
 * targets a PagerView and calls dataSetChanged.
 */
package reader;

import android.database.DataSetObserver;

import pager.PagerView;

public final class AdapterObserver extends DataSetObserver {

    public final int kind;
    public final Object target;

    public AdapterObserver(final PagerAdapterWrapper target) {
        super();
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        switch (kind) {
            case 0 -> {
                final PagerAdapterWrapper wrapper = (PagerAdapterWrapper) this.target;
                // A null wrapper turns the notification into a no-op instead of throwing.
                if (wrapper == null) {
                    return;
                }

                PagerAdapterWrapper.dispatchChanged(wrapper);
                return;
            }

            default -> {
                ((PagerView) this.target).dataSetChanged();
            }
        }
    }

    @Override
    public final void onInvalidated() {
        switch (kind) {
            case 0 -> {
                // For a wrapper target, an invalidation is handled exactly like a change.
                this.onChanged();
            }

            default -> {
                ((PagerView) this.target).dataSetChanged();
            }
        }
    }

    public AdapterObserver(final PagerView target) {
        super();
        this.kind = 1;
        this.target = target;
    }
}
