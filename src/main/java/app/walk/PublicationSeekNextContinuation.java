package app.walk;

import ib.ContinuationBase;

/**
 * Resumption frame for PublicationContentIterator.seekNext; target and result are kept while the call is suspended.
 */
public final class PublicationSeekNextContinuation extends ContinuationBase {
   public PublicationContentIterator target;
   public Object result;
   public final PublicationContentIterator owner;
   public int label;

   public PublicationSeekNextContinuation(PublicationContentIterator owner, ContinuationBase completion) {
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
