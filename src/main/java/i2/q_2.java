package i2;

import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

/**
 * Receives what an extractor finds: v gives the output of a track, o ends the tracks, x takes the
 * seek map. It serves as media3's ExtractorOutput.
 */
public interface q_2 extends ExtractorOutput {
    void o();

    TrackOutput v(int id, int type);

    void x(SeekMap seekMap);

    @Override
    default TrackOutput track(int id, int type) {
        return v(id, type);
    }

    @Override
    default void endTracks() {
        o();
    }

    @Override
    default void seekMap(SeekMap seekMap) {
        x(seekMap);
    }
}
