/*
 * Immutable value holding a list of elements and a start index, with structural equality: the
 * lists are compared through Intrinsics.areEqual and the indexes by value.
 */
package app.walk;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ParsedElements {
   public final List elements;
   public final int startIndex;

   public ParsedElements(int startIndex, List elements) {
      this.elements = elements;
      this.startIndex = startIndex;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ParsedElements) {
            ParsedElements that = (ParsedElements)other;
            if (!Intrinsics.areEqual(this.elements, that.elements) || this.startIndex != that.startIndex) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // List.hashCode depends on each element in order, so lists with the same elements in another
      // order usually hash differently, and they also compare unequal.
      return this.elements.hashCode() * 31 + Integer.hashCode(this.startIndex);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ParsedElements(elements=");
      builder.append(this.elements);
      builder.append(", startIndex=");
      builder.append(this.startIndex);
      builder.append(')');
      return builder.toString();
   }
}
