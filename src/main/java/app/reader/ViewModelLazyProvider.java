/*
 * Resolves a lazily held ViewModelStoreOwner on each call and, by index, returns either its
 * ViewModelStore or its default CreationExtras. Indices 0, 2 and 4 return the store, while 1, 3
 * and every other index return extras; for example, index 6 yields extras. The first getValue call
 * initializes the Lazy, and later calls reuse the same owner.
 */
package app.reader;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

// Even cases read the store of the lazily resolved owner, odd cases its default extras.
public final class ViewModelLazyProvider extends Lambda implements Function0 {
   public final int index;
   public final Object viewModelLazy;

   public ViewModelLazyProvider(Lazy owner, int index) {
      super(0);
      this.index = index;
      this.viewModelLazy = owner;
   }

   public final Object invoke() {
      switch (this.index) {
         case 0:
            // The resolved value is cast to ViewModelStoreOwner, so a Lazy holding anything else
            // fails here with ClassCastException.
            return ((ViewModelStoreOwner)((Lazy)this.viewModelLazy).getValue()).getViewModelStore();
         case 1: {
            ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.viewModelLazy).getValue();
            HasDefaultViewModelProviderFactory factoryOwner;
            // Only owners that implement HasDefaultViewModelProviderFactory supply their own
            // extras.
            if (owner instanceof HasDefaultViewModelProviderFactory) {
               factoryOwner = (HasDefaultViewModelProviderFactory)owner;
            } else {
               factoryOwner = null;
            }

            // An owner that is not a HasDefaultViewModelProviderFactory yields CreationExtras.Empty.INSTANCE rather than null.
            return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
         }
         case 2:
            // Cases 2 and 4 repeat case 0, and case 3 and the default repeat case 1, so those
            // indices give identical results.
            return ((ViewModelStoreOwner)((Lazy)this.viewModelLazy).getValue()).getViewModelStore();
         case 3: {
            ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.viewModelLazy).getValue();
            HasDefaultViewModelProviderFactory factoryOwner;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
               factoryOwner = (HasDefaultViewModelProviderFactory)owner;
            } else {
               factoryOwner = null;
            }

            return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
         }
         case 4:
            return ((ViewModelStoreOwner)((Lazy)this.viewModelLazy).getValue()).getViewModelStore();
         default: {
            ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.viewModelLazy).getValue();
            HasDefaultViewModelProviderFactory factoryOwner;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
               factoryOwner = (HasDefaultViewModelProviderFactory)owner;
            } else {
               factoryOwner = null;
            }

            return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
         }
      }
   }
}
