/*
 * Serializes a cue list and a duration into bytes by putting them into a Bundle and marshalling
 * that Bundle through a Parcel.
 */
package app.util;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/** Encodes cues as one sample: their texts and duration in a parcelled bundle. */
public final class CueLists {
    private CueLists() {
    }

    public static byte[] create(List cues, long durationUs) {
        ArrayList<String> texts = new ArrayList<>();
        for (Object cue : cues) {
            // Each cue is stored as its string form, so a null cue becomes the text "null".
            texts.add(String.valueOf(cue));
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("c", texts);
        bundle.putLong("d", durationUs);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(bundle);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }
}
