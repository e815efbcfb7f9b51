/*
 * Suspension frame for ArchiveEntryLength.computePageCount, carrying the content source across
 * suspensions.
 */
package app.archive;

public final class PageCountContinuation extends ib.ContinuationBase {
   public final ArchiveEntryLength archiveEntryLength;
   public app.sources.ContentSource source;
   public Object result;
   public int label;

   public PageCountContinuation(ArchiveEntryLength archiveEntryLength, ib.ContinuationBase completion) {
      super(completion);
      this.archiveEntryLength = archiveEntryLength;
   }

   @Override
   public final Object resume(Object result) {
      // Keeps the resumed value and sets label's sign bit, then calls computePageCount again with
      // this frame and a null source argument.
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.archiveEntryLength.computePageCount(null, this);
   }
}
