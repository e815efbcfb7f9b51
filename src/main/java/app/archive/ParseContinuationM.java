package app.archive;

public final class ParseContinuationM extends ib.c_2 {
   public final vh.b_2 parser;
   public yg.b_2 first;
   public Object result;
   public int label;

   public ParseContinuationM(vh.b_2 parser, ib.c_2 completion) {
      super(completion);
      this.parser = parser;
   }

   @Override
   public final Object m(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.parser.d(null, this);
   }
}
