/*
 * Serves positions for one link from a lazily computed value: positionsByReadingOrder returns that
 * value, and positions hands this instance to PositionsDefaults.
 */
package app.pagination;

import app.bridge.TaskDispatcher;
import app.errors.LazyValue;
import continuation.Continuation;
import coroutines.ContinuationBase;
import decoration.PositionsService;
import java.util.List;
import org.readium.r2.shared.publication.Link;
import support.PositionsDefaults;

public final class LazyItemList implements PositionsService {
   public final LazyValue lazyItems;
   public final Link source;
   public final int size;
   public static final Defaults defaults = new Defaults();

   public LazyItemList(Link source, int size, List initialItems) {
      super();
      // Calling getClass throws NullPointerException when initialItems is null, so a null list
      // fails here; the list itself is not stored.
      initialItems.getClass();
      this.source = source;
      this.size = size;
      // Items are computed on first access.
      this.lazyItems = new LazyValue(new TaskDispatcher(29, this));
   }

   @Override
   public final Object positionsByReadingOrder(ContinuationBase continuation) {
      return this.lazyItems.getValue();
   }

   @Override
   public final void close() {
   }

   @Override
   public final Object positions(Continuation continuation) {
      // The cast means a continuation that is not a ContinuationBase fails with
      // ClassCastException.
      return PositionsDefaults.execute(this, (ContinuationBase) continuation);
   }
}
