package navigator

/** What the EPUB navigator reports its user's actions to. */
interface EpubNavigatorListener
