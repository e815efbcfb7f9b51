/*
 * Immutable pairing of an integer index with an ElementIterator, compared by value: equal when the
 * indexes match and the iterators are equal by their own equals.
 */
package app.walk;

import vg.ElementIterator;

public final class IndexedIterator {
   public final int index;
   public final ElementIterator iterator;

   public IndexedIterator(int index, ElementIterator iterator) {
      this.index = index;
      this.iterator = iterator;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof IndexedIterator) {
            IndexedIterator that = (IndexedIterator)other;
            if (this.index != that.index || !this.iterator.equals(that.iterator)) {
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
      // Integer.hashCode of an int is the int itself, so for index 2 the hash is 62 plus the
      // iterator's hash.
      return Integer.hashCode(this.index) * 31 + this.iterator.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("IndexedIterator(index=");
      builder.append(this.index);
      builder.append(", iterator=");
      builder.append(this.iterator);
      builder.append(')');
      return builder.toString();
   }
}
