package app.archive;

public final class PackagePathContinuation extends ib.ContinuationBase {
   public final vh.b_2 parser;
   public yg.PackagePath first;
   public Object result;
   public int label;

   public PackagePathContinuation(vh.b_2 parser, ib.ContinuationBase completion) {
      super(completion);
      this.parser = parser;
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.parser.d(null, this);
   }
}
