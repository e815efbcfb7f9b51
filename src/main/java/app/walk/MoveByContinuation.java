package app.walk;

import ib.ContinuationBase;

/**
 * Resumption frame for PublicationContentIterator.moveBy; direction and index are kept while the call is
 * suspended.
 */
public final class MoveByContinuation extends ContinuationBase {
   public Direction direction;
   public Object result;
   public final PublicationContentIterator owner;
   public int label;
   public int index;

   public MoveByContinuation(PublicationContentIterator owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      // Flags the resumption and re-enters the suspended call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.moveBy(null, 0, this);
   }
}
