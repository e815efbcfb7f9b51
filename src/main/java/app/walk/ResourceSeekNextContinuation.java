package app.walk;

import ib.ContinuationBase;

/**
 * Resumption frame for HtmlResourceContentIterator.seekNext; result carries the value the suspended step
 * produced.
 */
public final class ResourceSeekNextContinuation extends ContinuationBase {
   public int label;
   public Object result;
   public final HtmlResourceContentIterator owner;

   public ResourceSeekNextContinuation(HtmlResourceContentIterator owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      // Flags the resumption and re-enters the suspended call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.seekNext(this);
   }
}
