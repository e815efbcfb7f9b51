package profile;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.ArrayList;
import java.util.List;

/** Asks media3 for the device's decoders of a MIME type. */
public final class ProfileParser {
    private ProfileParser() {
    }

    /** The decoders of mimeType that meet the secure and tunneling needs, in media3's order of preference. */
    public static List parse(String mimeType, boolean secure, boolean tunneling) throws ProfileException {
        List<MediaCodecInfo> infos;
        try {
            infos = MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling);
        } catch (MediaCodecUtil.DecoderQueryException e) {
            throw new ProfileException(e);
        }
        List frames = new ArrayList(infos.size());
        for (MediaCodecInfo info : infos) {
            frames.add(new ProfileFrame(info));
        }
        return frames;
    }
}
