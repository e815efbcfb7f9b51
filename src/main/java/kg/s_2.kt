package kg

/** The direction in which pages follow each other. */
typealias s_2 = org.readium.r2.navigator.preferences.ReadingProgression
