/*
 * Lists three page-turn modes, Go, Stay and Scroll, with no fields or behaviour of their own.
 */
package app.reader2;

public enum PageTurnMode {
    Go,
    Stay,
    Scroll;
}
