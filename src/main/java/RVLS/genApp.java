/*
 * Declares one callback that passes an array of doubles to its implementer.
 */
package RVLS;

public interface genApp {
  public void newData(double[] A);
  }
