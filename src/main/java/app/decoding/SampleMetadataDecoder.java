/*
 * Adapts media3's SimpleMetadataDecoder: decode hands each sample to the subclass's parse and
 * unwraps the metadata of the StreamMetadata it returns. decode is final, so subclasses only
 * supply parse.
 */
package app.decoding;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;

import java.nio.ByteBuffer;

import app.messaging.StreamMetadata;

/**
 * A media3 metadata decoder whose subclasses parse one sample's bytes into entries.
 */
public abstract class SampleMetadataDecoder extends SimpleMetadataDecoder {
    public abstract StreamMetadata parse(MetadataInputBuffer inputBuffer, ByteBuffer buffer);

    @Override
    protected final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        StreamMetadata elements = parse(inputBuffer, buffer);
        // A null parse result gives null rather than an empty Metadata.
        return elements == null ? null : elements.metadata;
    }
}
