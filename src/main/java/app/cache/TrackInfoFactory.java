package app.cache;

/** Makes the track infos of a track group, one for each of its formats. */
public interface TrackInfoFactory {
    s7.RegularImmutableList create(int groupIndex, app.messaging.TrackGroup group, int[] formatSupport);
}
