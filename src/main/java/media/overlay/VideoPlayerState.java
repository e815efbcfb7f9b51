package media.overlay;

import app.reader.m0_2;

/**
 * Mutable holder; player and trackInfo stay null until assigned.
 */
public final class VideoPlayerState extends f_2 {

    public m0_2 player;

    public a7.d_2 trackInfo;
}
