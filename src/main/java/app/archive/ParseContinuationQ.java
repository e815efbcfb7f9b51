package app.archive;

public final class ParseContinuationQ extends ib.c_2 {
   public final ArchiveEntryLength archiveEntryLength;
   public app.sources.ContentSource source;
   public Object result;
   public int label;

   public ParseContinuationQ(ArchiveEntryLength archiveEntryLength, ib.c_2 completion) {
      super(completion);
      this.archiveEntryLength = archiveEntryLength;
   }

   @Override
   public final Object m(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.archiveEntryLength.computePageCount(null, this);
   }
}
