package io.sentry.android.replay.video;

import android.media.MediaCodec;
import io.sentry.SentryOptions;

/** The replay's video encoder: options a, config b and the codec d. */
public final class d_2 {
    public final SentryOptions a;
    public final a_2 b;
    public final MediaCodec d;

    public d_2(SentryOptions options, a_2 config, MediaCodec codec) {
        this.a = options;
        this.b = config;
        this.d = codec;
    }
}
