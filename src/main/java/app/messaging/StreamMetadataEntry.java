package app.messaging;

import androidx.media3.common.Metadata;

/**
 * One entry of the metadata decoded from a media stream.
 */
public interface StreamMetadataEntry extends Metadata.Entry {
}
