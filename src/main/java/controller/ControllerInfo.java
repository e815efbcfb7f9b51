package controller;

import app.car.session.QueryKey;

/** A controller connected to a media session (media3's MediaSession.ControllerInfo): its package and uid. */
public final class ControllerInfo extends QueryKey {
    public final String packageName;
    public final int uid;

    public ControllerInfo(String packageName, int uid) {
        this.packageName = packageName;
        this.uid = uid;
    }
}
