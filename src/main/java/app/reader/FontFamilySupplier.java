/*
 * Reads the font family from the SettingsStore's current state on every call, so the result
 * follows whatever the store holds at that moment. The state must be a ReaderState, or the cast
 * fails.
 */
package app.reader;

import org.readium.r2.navigator.preferences.FontFamily;

import kotlin.jvm.functions.Function0;

// Supplies the preferred (index 0) or the effective font family of the store's current state.
public final class FontFamilySupplier implements Function0 {
   public final int index;
   public final SettingsStore owner;

   public FontFamilySupplier(SettingsStore owner, int index){
      this.index = index;
      this.owner = owner;
   }

   public final Object invoke() {
      switch (this.index) {
         case 0:
            return ((ReaderState)this.owner.state).preferences.fontFamily;
         default:
            String name1 = ((ReaderState)this.owner.state).settings.fontFamily;
            // Any index other than 0 wraps the settings string in a new FontFamily, or returns
            // null when the string is null.
            return name1 != null ? new FontFamily(name1) : null;
      }
   }
}
