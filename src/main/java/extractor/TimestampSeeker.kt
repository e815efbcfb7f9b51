package extractor

import androidx.media3.extractor.ExtractorInput

/** Searches a window of input for the position of a target timestamp. */
interface TimestampSeeker {
    fun searchForTimestamp(input: ExtractorInput, targetTimestamp: Long): SeekResult

    fun onSeekFinished()
}
