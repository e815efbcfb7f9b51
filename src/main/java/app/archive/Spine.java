/*
 * Immutable value for a spine: its item references, a reading direction that may be null and an
 * optional toc string, with field-wise equality and hashing.
 */
package app.archive;

import java.util.ArrayList;

import strings.ToStrings;

public final class Spine {
   public final ArrayList itemrefs;
   public final og.j0_2 direction;
   public final String toc;

   public Spine(ArrayList itemrefs, og.j0_2 direction, String toc) {
      this.itemrefs = itemrefs;
      this.direction = direction;
      this.toc = toc;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof Spine)) {
            return false;
         }

         Spine spine = (Spine)other;
         if (!this.itemrefs.equals(spine.itemrefs)) {
            return false;
         }

         // Direction is compared by reference, so equal spines need the very same direction
         // instance, not merely an equal one.
         if (this.direction != spine.direction) {
            return false;
         }

         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.toc, spine.toc)) {
            return false;
         }
      }

      return true;
   }

   public final int hashCode() {
      // Hashing folds itemrefs, direction and toc with multiplier 31, and null fields add 0; for
      // example, itemrefs hashing to 1 with both others null gives (1*31+0)*31+0 = 961.
      int result = this.itemrefs.hashCode() * 31;
      og.j0_2 direction = this.direction;
      int hash;
      if (direction == null) {
         hash = 0;
      } else {
         hash = direction.hashCode();
      }

      result = (result + hash) * 31;
      String toc = this.toc;
      hash = 0;
      if (toc != null) {
         hash = toc.hashCode();
      }

      return result + hash;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("Spine(itemrefs=");
      builder.append(this.itemrefs);
      builder.append(", direction=");
      builder.append(this.direction);
      builder.append(", toc=");
      return ToStrings.end(builder, this.toc, ')');
   }
}
