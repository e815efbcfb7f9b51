package d3;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.SeekMap;

/**
 * Seeks within an Ogg stream: b reads from the input and gives the position to seek to (-1 for
 * none), c gives the seek map, d starts a seek to a granule position.
 */
public interface g_2 {
    long b(ExtractorInput input);

    SeekMap c();

    void d(long position);
}
