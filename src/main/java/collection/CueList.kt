package collection

import text.WebvttCue

/** The cues shown at one time. */
class CueList(cues: List<WebvttCue>) : List<WebvttCue> by cues
