package app.epub2;

import app.fetch.errors.FileBackedResource;
import ib.ContinuationBase;

/**
 * Resumption frame for FileContentLoader.loadContent; the file-backed resource is held here
 * while the call is suspended.
 */
public final class LoadContentContinuation extends ContinuationBase {
   public Object result;
   public FileBackedResource resource;
   public final FileContentLoader owner;
   public int label;

   public LoadContentContinuation(FileContentLoader owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      // Flags the resumption and re-enters the suspended call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadContent(null, this);
   }
}
