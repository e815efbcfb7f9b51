package app.archive;

import java.util.Map;


public final class ParseContinuationK extends ib.c_2 {
   public final vh.b_2 parser;
   public ah.a_2 resource;
   public Object first;
   public Object second;
   public Object result;
   public int label;
   public Map firstMap;
   public Map secondMap;

   public ParseContinuationK(vh.b_2 parser, ib.c_2 completion) {
      super(completion);
      this.parser = parser;
   }

   @Override
   public final Object m(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.parser.a(null, null, this);
   }
}
