package t3;

import android.media.session.MediaSession;

/** The platform side of a compat media session: [c] holds its platform token. */
public final class i0_2 {
    public final Token c;

    public i0_2(Token token) {
        this.c = token;
    }

    /** A platform session token, [s]. */
    public static final class Token {
        public final MediaSession.Token s;

        public Token(MediaSession.Token token) {
            this.s = token;
        }
    }
}
