/*
 * Holds the locals of PublicationContentIterator.iterate (index, source, iterator, preferences and
 * cursor) across a suspension; on resume it records the result, marks the label and calls iterate
 * again with this frame.
 */
package app.walk;

import ib.ContinuationBase;
import app.sources.ContentSource;

import java.util.Iterator;

public final class IterateContinuation extends ContinuationBase {
   public int label;
   public Object result;
   public int index;
   public ContentSource source;
   public Iterator iterator;
   public Object preferences;
   public jh.MediaType cursor;
   public final PublicationContentIterator owner;

   public IterateContinuation(PublicationContentIterator owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      // Flags the resumption and re-enters the suspended call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.iterate(0, null, this);
   }
}
