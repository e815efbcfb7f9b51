package app.cache;

/** Makes the track infos of a track group, one for each of its formats. */
public interface o_2 {
    s7.RegularImmutableList i(int groupIndex, app.messaging.TrackGroup group, int[] formatSupport);
}
