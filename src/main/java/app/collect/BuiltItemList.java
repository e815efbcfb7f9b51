/*
 * The concrete ItemList that ListBuilder.build returns over its element array.
 */
package app.collect;

/** A built ItemList. */
public final class BuiltItemList extends ItemList {
    public BuiltItemList(Object[] elements) {
        super(elements);
    }
}
