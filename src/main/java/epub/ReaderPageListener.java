package epub;

import pager.PageChangeListener;

/** Told when the reader's pager scrolls or shows another page. */
public interface ReaderPageListener extends PageChangeListener {
}
