package profile;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

/** A decoder of the device; hardware tells whether it runs in hardware. */
public final class DecoderInfo {
    public final MediaCodecInfo info;
    public final boolean hardware;

    public DecoderInfo(MediaCodecInfo info) {
        this.info = info;
        this.hardware = info.hardwareAccelerated;
    }
}
