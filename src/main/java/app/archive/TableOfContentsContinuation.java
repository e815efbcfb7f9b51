package app.archive;

public final class TableOfContentsContinuation extends ib.ContinuationBase {
   public final vh.b_2 parser;
   public PackageDocument document;
   public dh.ElementNode reader;
   public Object result;
   public int label;

   public TableOfContentsContinuation(vh.b_2 parser, ib.ContinuationBase completion) {
      super(completion);
      this.parser = parser;
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.parser.e(null, null, this);
   }
}
