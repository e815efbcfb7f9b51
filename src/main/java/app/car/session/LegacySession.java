package app.car.session;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

/** The platform session of a media session, with [s_3] the implementation that holds its token. */
public final class LegacySession extends MediaSessionCompat {
    public final t3.i0_2 s_3;

    public LegacySession(Context context, String tag) {
        super(context, tag);
        this.s_3 = new t3.i0_2(new t3.i0_2.Token(((android.media.session.MediaSession.Token) getSessionToken().getToken())));
    }
}
