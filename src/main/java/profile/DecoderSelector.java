package profile;

import java.util.List;

/** Picks the decoders a player may use for a MIME type. */
public interface DecoderSelector {
    List getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws DecoderQueryException;
}
