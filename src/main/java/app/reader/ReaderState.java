/*
 * Bundles the chosen preferences, the settings built from them and the derived layout into one
 * value, with field-wise equality and hashing.
 */
package app.reader;

import app.events.LayoutConfig;
import kotlin.jvm.internal.Intrinsics;

public final class ReaderState {
   public final EpubPreferences preferences;
   public final EpubSettings settings;
   public final LayoutConfig layout;

   public ReaderState(EpubPreferences preferences, EpubSettings settings, LayoutConfig layout) {
      this.preferences = preferences;
      this.settings = settings;
      this.layout = layout;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ReaderState) {
            ReaderState state = (ReaderState)other;
            // preferences is compared null-safely, but settings and layout are dereferenced here,
            // and hashCode dereferences all three, so none may be null when hashing.
            if (Intrinsics.areEqual(this.preferences, state.preferences) && this.settings.equals(state.settings) && this.layout.equals(state.layout)) {
               return true;
            }

            return false;
         }

         return false;
      }

      return true;
   }

   public int hashCode() {
      return (this.preferences.hashCode() * 31 + this.settings.hashCode()) * 31 + this.layout.hashCode();
   }

   public String toString() {
      return "State(preferences=" + this.preferences + ", settings=" + this.settings + ", layout=" + this.layout + ')';
   }
}
