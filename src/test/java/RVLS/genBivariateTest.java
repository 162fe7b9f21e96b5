/*
 * Checks genBivariate with 20 points. X has exactly mean 50 and sd 10. The least-squares slope,
 * intercept and residual sd of Y match 2, 5 and 3 to within 1e-9.
 */
package RVLS;

import static org.junit.Assert.*;

import org.junit.Test;

public class genBivariateTest {
  static double mean(double[] a) {
    double s = 0;
    for (double v : a) s += v;
    return s / a.length;
  }

  /**
   * This is the population sd: it divides by the count, not the count minus one, and the asserted
   * values hold to 1e-9 under that definition.
   */
  static double sd(double[] a) {
    double m = mean(a), s = 0;
    for (double v : a) s += (v - m) * (v - m);
    return Math.sqrt(s / a.length);
  }

  @Test
  public void meanSdSlopeAndResidualSd() {
    genBivariate g = new genBivariate(20, 50, 10, 2, 5, 3);
    double[] X = g.getX(), Y = g.getY();
    assertEquals(50, mean(X), 1e-9);
    assertEquals(10, sd(X), 1e-9);
    double sxy = 0, sxx = 0;
    for (int i = 0; i < 20; i++) {
      sxy += (X[i] - 50) * (Y[i] - mean(Y));
      sxx += (X[i] - 50) * (X[i] - 50);
    }
    double b = sxy / sxx, a = mean(Y) - b * 50;
    assertEquals(2, b, 1e-9);
    assertEquals(5, a, 1e-9);
    double[] e = new double[20];
    for (int i = 0; i < 20; i++) e[i] = Y[i] - a - b * X[i];
    assertEquals(3, sd(e), 1e-9);
    // With a residual sd of 0, every Y lies on 2X+5. Setting sd to 5 rescales X, and its mean
    // stays 50.
    g.setSeEst(0);
    Y = g.getY();
    for (int i = 0; i < 20; i++) assertEquals(2 * X[i] + 5, Y[i], 1e-9);
    g.setsd(5);
    assertEquals(5, sd(g.getX()), 1e-9);
    assertEquals(50, mean(g.getX()), 1e-9);
  }
}
