/*
 * Two directions, each holding its signed step: +1 for Forward and -1 for Backward.
 */
package app.walk;

public enum Direction {
   Forward(1),
   Backward(-1);

   public final int step;

   private Direction(int step) {
      this.step = step;
   }
}
