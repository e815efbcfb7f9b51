package app.archive;

public final class ParseContinuationN extends ib.c_2 {
   public final vh.b_2 parser;
   public PackageDocument document;
   public dh.f_2 reader;
   public Object result;
   public int label;

   public ParseContinuationN(vh.b_2 parser, ib.c_2 completion) {
      super(completion);
      this.parser = parser;
   }

   @Override
   public final Object m(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.parser.e(null, null, this);
   }
}
