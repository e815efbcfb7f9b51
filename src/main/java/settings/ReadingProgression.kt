package settings

/** The direction in which pages follow each other. */
enum class ReadingProgression { LTR, RTL }
