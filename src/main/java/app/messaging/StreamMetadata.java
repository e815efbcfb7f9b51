package app.messaging;

import androidx.media3.common.Metadata;

import java.util.List;

/**
 * The entries decoded from one metadata sample, as media3 metadata.
 */
public final class StreamMetadata {
    public final Metadata metadata;

    public StreamMetadata(List<? extends StreamMetadataEntry> entries) {
        this.metadata = new Metadata(entries);
    }

    public StreamMetadata(StreamMetadataEntry... entries) {
        this.metadata = new Metadata(entries);
    }
}
