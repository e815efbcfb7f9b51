/*
 * Immutable pair of an element and a Direction with value equality: two instances are equal when
 * their elements are equal by equals and their directions are the same enum constant.
 */
package app.walk;

import vg.Element;

public final class ElementInDirection {
   public final Direction direction;
   public final Element element;

   public ElementInDirection(Element element, Direction direction) {
      this.element = element;
      this.direction = direction;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ElementInDirection) {
            ElementInDirection that = (ElementInDirection)other;
            if (!this.element.equals(that.element) || this.direction != that.direction) {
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
      // Combines the element hash and the enum hash with multiplier 31, so equal pairs hash alike;
      // a null element throws here and in equals.
      return this.element.hashCode() * 31 + this.direction.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ElementInDirection(element=");
      builder.append(this.element);
      builder.append(", direction=");
      builder.append(this.direction);
      builder.append(')');
      return builder.toString();
   }
}
