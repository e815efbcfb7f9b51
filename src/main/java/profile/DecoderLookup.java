package profile;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.ArrayList;
import java.util.List;

/** Asks media3 for the device's decoders of a MIME type. */
public final class DecoderLookup {
    private DecoderLookup() {
    }

    /** The decoders of mimeType that meet the secure and tunneling needs, in media3's order of preference. */
    public static List find(String mimeType, boolean secure, boolean tunneling) throws DecoderQueryException {
        List<MediaCodecInfo> infos;
        try {
            infos = MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling);
        } catch (MediaCodecUtil.DecoderQueryException e) {
            throw new DecoderQueryException(e);
        }
        List decoders = new ArrayList(infos.size());
        for (MediaCodecInfo info : infos) {
            decoders.add(new DecoderInfo(info));
        }
        return decoders;
    }
}
