package collection

import text.SubtitleCue

/** The cues shown at one time. */
class CueList(cues: List<SubtitleCue>) : List<SubtitleCue> by cues
