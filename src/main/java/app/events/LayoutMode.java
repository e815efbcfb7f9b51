package app.events;

/** Which set of reader stylesheets a layout takes. */
public enum LayoutMode {
    Default, CjkVertical, CjkHorizontal, Rtl
}
