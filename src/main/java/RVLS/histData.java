/*
 * Stores the arrays and ints given to its constructor and returns ic and n unchanged.
 */
package RVLS;

class histData {
  int[] ic;
  float[] centers;
  int maxic, n;

  public histData(int[] ic, float[] centers, int maxic, int n) {
    this.ic= ic;
    this.centers = centers;
    this.maxic=maxic;
    this.n=n;
  }

  public int[] getIc() {
    return ic;
  }
  public int getN() {
    return n;
  }
}
