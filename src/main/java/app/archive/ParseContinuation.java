package app.archive;

public final class ParseContinuation extends ib.c_2 {
   public final vh.b_2 parser;
   public Object result;
   public int label;

   public ParseContinuation(vh.b_2 parser, ib.c_2 completion) {
      super(completion);
      this.parser = parser;
   }

   @Override
   public final Object m(Object result) {
      this.result = result;
      // Store the resumed value and flag the resumption in label's sign bit before re-entering
      // parser.b with this frame.
      this.label |= Integer.MIN_VALUE;
      return this.parser.b(null, this);
   }
}
