/*
 * Parcels the pager's own saved state followed by one int, and reads them back in the same order.
 * When no class loader is given, the creator falls back to this class's loader.
 */
package reader;

import android.os.Parcel;
import android.os.Parcelable;

import pager.PagerSavedState;

/** The saved state of a {@link ReadiumPager}: the pager's own, and whether it ran right to left. */
public final class SavedState implements Parcelable {
    public final PagerSavedState superState;
    public final int savedOffset;

    public SavedState(PagerSavedState superState, int savedOffset) {
        this.superState = superState;
        this.savedOffset = savedOffset;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(superState, flags);
        out.writeInt(savedOffset);
    }

    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel in, ClassLoader loader) {
            // The parcelable must be read before the int, matching the order in writeToParcel;
            // reading them the other way round would misread the parcel.
            PagerSavedState state = in.readParcelable(loader == null ? SavedState.class.getClassLoader() : loader);
            return new SavedState(state, in.readInt());
        }

        @Override
        public SavedState createFromParcel(Parcel in) {
            return createFromParcel(in, null);
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };
}
