package services;

import java.util.List;

/** A publication service over its reading order, whose resources counter counts the pages of. */
public final class ReadingOrderService {
    public final List readingOrder;
    public final pages.PageCounter counter;

    public ReadingOrderService(List readingOrder, pages.PageCounter counter) {
        this.readingOrder = readingOrder;
        this.counter = counter;
    }
}
