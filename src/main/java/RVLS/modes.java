/*
 * Holds a mode value, a count and a boolean flag array, printable as one summary line.
 */
package RVLS;

class modes {
   public double mode;
   public boolean[] which;
   public int number;
   public modes(double M, int n, boolean[] w) {
      mode = M; number = n; which = w;}
   public String toString() {
      return "Mode = " + mode + " number = " + number;}
}
