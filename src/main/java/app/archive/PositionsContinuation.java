/*
 * Suspension frame for EpubPositionsService.positionsByReadingOrder, carrying the reader source,
 * an iterator, an int counter box and two collections from one suspension to the next.
 */
package app.archive;

import java.util.Collection;
import java.util.Iterator;

public final class PositionsContinuation extends ib.ContinuationBase {
   public final EpubPositionsService service;
   public content.io.ReaderSource source;
   public Iterator iterator;
   public kotlin.jvm.internal.Ref.IntRef counter;
   public Collection collected;
   public Collection items;
   public Object result;
   public int label;

   public PositionsContinuation(EpubPositionsService service, ib.ContinuationBase completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object resume(Object result) {
      // Keeps the resumed value and sets label's sign bit, then calls positionsByReadingOrder
      // again with this frame as its only argument.
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.service.positionsByReadingOrder(this);
   }
}
