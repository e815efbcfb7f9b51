/*
 * Adds public player (EpubPreferences) and trackInfo fields to NavigatorStartState.
 */
package media.overlay;

import app.reader.EpubPreferences;

public final class VideoPlayerState extends NavigatorStartState {

    public EpubPreferences player;

    public a7.d_2 trackInfo;
}
