package app.messaging;

import android.os.Bundle;

/** Track selection parameters a controller sends: the preferred audio language and the maximum video size. */
public final class TrackParams {
    public final String preferredAudioLanguage;
    public final int maxVideoWidth;
    public final int maxVideoHeight;

    public TrackParams(String preferredAudioLanguage, int maxVideoWidth, int maxVideoHeight) {
        this.preferredAudioLanguage = preferredAudioLanguage;
        this.maxVideoWidth = maxVideoWidth;
        this.maxVideoHeight = maxVideoHeight;
    }

    public Bundle toBundle(Object state) {
        Bundle bundle = new Bundle();
        bundle.putString("preferredAudioLanguage", preferredAudioLanguage);
        bundle.putInt("maxVideoWidth", maxVideoWidth);
        bundle.putInt("maxVideoHeight", maxVideoHeight);
        return bundle;
    }
}
