package app.cache;

/** Makes the track infos of a track group, one for each of its formats. */
public interface o_2 {
    s7.e2_2 i(int groupIndex, app.messaging.TrackGroup group, int[] formatSupport);
}
