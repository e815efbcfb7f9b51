package app.messaging;

import androidx.media3.common.Metadata;

import java.util.List;

/**
 * The entries decoded from one metadata sample, as media3 metadata.
 */
public final class MessageElements {
    public final Metadata metadata;

    public MessageElements(List<? extends MessageElement> entries) {
        this.metadata = new Metadata(entries);
    }

    public MessageElements(MessageElement... entries) {
        this.metadata = new Metadata(entries);
    }
}
