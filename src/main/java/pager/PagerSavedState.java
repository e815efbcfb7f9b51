/*
 * Saves nothing of its own beyond the pager's wrapped state. The creator rebuilds it from a
 * parcel, passing on the class loader the platform gives, or null when it gives none.
 */
package pager;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/** The saved state of a {@link PagerView}: the state of the pager it wraps. */
public class PagerSavedState extends AbsSavedState {
    public PagerSavedState(Parcelable superState) {
        super(superState);
    }

    protected PagerSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    /**
     * A ClassLoaderCreator lets the platform hand over the loader that the wrapped state needs
     * when it is read back.
     */
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new Parcelable.ClassLoaderCreator<PagerSavedState>() {
        @Override
        public PagerSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new PagerSavedState(in, loader);
        }

        @Override
        public PagerSavedState createFromParcel(Parcel in) {
            return new PagerSavedState(in, null);
        }

        @Override
        public PagerSavedState[] newArray(int size) {
            return new PagerSavedState[size];
        }
    };
}
