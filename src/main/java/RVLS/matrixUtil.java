package RVLS;

/**
 * Matrix helpers for the least-squares fits. A symmetric n x n matrix is packed by rows of its
 * lower triangle: entry (i,j) with j <= i sits at i*(i+1)/2+j.
 */
public class matrixUtil {

  public static double[][] Transpose(double[][] a, int rows, int cols) {
    double[][] t = new double[cols][rows];
    for (int i=0; i<rows; i++)
      for (int j=0; j<cols; j++) t[j][i] = a[i][j];
    return t;
  }

  /**
   * X'Y over the first n rows, the first p columns of X and the first q of Y.
   */
  public static double[][] XtY(double[][] X, double[][] Y, int n, int p, int q) {
    double[][] z = new double[p][q];
    for (int j=0; j<p; j++)
      for (int k=0; k<q; k++)
        for (int i=0; i<n; i++) z[j][k] += X[i][j]*Y[i][k];
    return z;
  }

  public static double[] TwoOne(double[][] a, int n) {
    double[] c = new double[n*(n+1)/2];
    for (int i=0; i<n; i++)
      for (int j=0; j<=i; j++) c[i*(i+1)/2+j] = a[i][j];
    return c;
  }

  public static double[][] OneTwo(double[] c, int n) {
    double[][] a = new double[n][n];
    for (int i=0; i<n; i++)
      for (int j=0; j<=i; j++) a[i][j] = a[j][i] = c[i*(i+1)/2+j];
    return a;
  }

  /**
   * Writes the inverse of the packed symmetric positive-definite a into c, packed the same way.
   * Gauss-Jordan elimination without pivoting, which a positive-definite matrix does not need.
   */
  public static void syminv(double[] a, double[] c, int n) {
    double[][] m = OneTwo(a,n);
    double[][] inv = new double[n][n];
    for (int i=0; i<n; i++) inv[i][i] = 1;
    for (int k=0; k<n; k++) {
      double piv = m[k][k];
      for (int j=0; j<n; j++) {
        m[k][j] /= piv;
        inv[k][j] /= piv;
      }
      for (int i=0; i<n; i++) {
        if (i == k) continue;
        double f = m[i][k];
        for (int j=0; j<n; j++) {
          m[i][j] -= f*m[k][j];
          inv[i][j] -= f*inv[k][j];
        }
      }
    }
    double[] p = TwoOne(inv,n);
    for (int i=0; i<p.length; i++) c[i] = p[i];
  }

  /**
   * M'v over the first n rows of M, length p.
   */
  public static double[] Mtv(double[][] M, double[] v, int n, int p) {
    double[] z = new double[p];
    for (int j=0; j<p; j++)
      for (int i=0; i<n; i++) z[j] += M[i][j]*v[i];
    return z;
  }

  /**
   * Mv for an n x p M, length n.
   */
  public static double[] MvMult(double[][] M, double[] v, int n, int p) {
    double[] z = new double[n];
    for (int i=0; i<n; i++)
      for (int j=0; j<p; j++) z[i] += M[i][j]*v[j];
    return z;
  }
}
