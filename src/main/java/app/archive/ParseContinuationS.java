package app.archive;

import java.util.Collection;
import java.util.Iterator;

public final class ParseContinuationS extends ib.ContinuationBase {
   public final ReadStateMachine parser;
   public content.io.ReaderSource source;
   public Iterator iterator;
   public kotlin.jvm.internal.Ref.IntRef counter;
   public Collection collected;
   public Collection items;
   public Object result;
   public int label;

   public ParseContinuationS(ReadStateMachine parser, ib.ContinuationBase completion) {
      super(completion);
      this.parser = parser;
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.parser.collectAll(this);
   }
}
