package kg;

/** The direction content scrolls or pages in. */
public enum b_2 {
    HORIZONTAL, VERTICAL
}
