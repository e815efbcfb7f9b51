package app.archive;

import java.util.Collection;
import java.util.Iterator;

public final class ParseContinuationS extends ib.c_2 {
   public final ReadStateMachine parser;
   public content.io.ReaderSource source;
   public Iterator iterator;
   public kotlin.jvm.internal.Ref.IntRef counter;
   public Collection collected;
   public Collection items;
   public Object result;
   public int label;

   public ParseContinuationS(ReadStateMachine parser, ib.c_2 completion) {
      super(completion);
      this.parser = parser;
   }

   @Override
   public final Object m(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.parser.collectAll(this);
   }
}
