package app.walk;

import ib.ContinuationBase;

/**
 * Resumption frame for PublicationContentIterator.loadFrame; index and result are kept while the call is
 * suspended.
 */
public final class LoadFrameContinuation extends ContinuationBase {
   public int label;
   public final PublicationContentIterator owner;
   public Object result;
   public int index;

   public LoadFrameContinuation(PublicationContentIterator owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      // Flags the resumption and re-enters the suspended call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadFrame(this);
   }
}
