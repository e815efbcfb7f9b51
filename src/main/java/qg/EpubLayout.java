package qg;

/** How an EPUB lays out its content: reflowed to the screen, or as fixed pages. */
public enum EpubLayout {
    FIXED, REFLOWABLE
}
