package app.reader;

import androidx.lifecycle.h1_2;
import androidx.lifecycle.k_2;

import app.runtime.LambdaBase;
import app.viewmodel.EmptyExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

// Even cases read the store of the lazily resolved owner, odd cases its default extras.
public final class ViewModelLazyProvider extends LambdaBase implements Function0 {
   public final int index;
   public final Object viewModelLazy;

   public ViewModelLazyProvider(Lazy owner, int index) {
      super(0);
      this.index = index;
      this.viewModelLazy = owner;
   }

   /**
    * The lazy owner is resolved on the first invoke, never in the constructor. Cases 0, 2 and 4
    * behave alike, as do 1, 3 and 5. Any index above 4 takes the extras path.
    */
   public final Object invoke() {
      switch (this.index) {
         case 0:
            return ((h1_2)((Lazy)this.viewModelLazy).getValue()).j();
         case 1: {
            h1_2 owner = (h1_2)((Lazy)this.viewModelLazy).getValue();
            k_2 factoryOwner;
            if (owner instanceof k_2) {
               factoryOwner = (k_2)owner;
            } else {
               factoryOwner = null;
            }

            // An owner that is not a k_2 yields EmptyExtras.INSTANCE rather than null.
            return factoryOwner != null ? factoryOwner.e() : EmptyExtras.INSTANCE;
         }
         case 2:
            return ((h1_2)((Lazy)this.viewModelLazy).getValue()).j();
         case 3: {
            h1_2 owner = (h1_2)((Lazy)this.viewModelLazy).getValue();
            k_2 factoryOwner;
            if (owner instanceof k_2) {
               factoryOwner = (k_2)owner;
            } else {
               factoryOwner = null;
            }

            return factoryOwner != null ? factoryOwner.e() : EmptyExtras.INSTANCE;
         }
         case 4:
            return ((h1_2)((Lazy)this.viewModelLazy).getValue()).j();
         default: {
            h1_2 owner = (h1_2)((Lazy)this.viewModelLazy).getValue();
            k_2 factoryOwner;
            if (owner instanceof k_2) {
               factoryOwner = (k_2)owner;
            } else {
               factoryOwner = null;
            }

            return factoryOwner != null ? factoryOwner.e() : EmptyExtras.INSTANCE;
         }
      }
   }
}
