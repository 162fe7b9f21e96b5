/*
 * Checks polyScatter's quadratic and cubic curves, yq and yc, which hold one pixel row per column
 * from px0 to pxf. When the data lie exactly on such a polynomial, each curve must match it.
 */
package RVLS;

import static org.junit.Assert.*;

import org.junit.Test;

public class polyScatterTest {
  double[] X = {-2, -1, 0, 1, 2, 3};

  @Test
  public void quadraticAndCubicCurvesFollowTheData() {
    double[] Y = new double[X.length];
    for (int i = 0; i < X.length; i++) Y[i] = 1 + 2 * X[i] - X[i] * X[i];
    polyScatter p = new polyScatter();
    p.setData(X, Y);
    for (int x = p.px0; x <= p.pxf; x++) {
      double v = p.Lx.transformToValue(x);
      // The tolerance of half a pixel allows for rounding each row to a whole pixel.
      assertEquals(p.Ly.transform(1 + 2 * v - v * v), p.yq[x - p.px0], 0.5 + 1e-6);
    }
    for (int i = 0; i < X.length; i++) Y[i] = X[i] * X[i] * X[i] - 2 * X[i];
    p.setData(X, Y);
    for (int x = p.px0; x <= p.pxf; x++) {
      double v = p.Lx.transformToValue(x);
      assertEquals(p.Ly.transform(v * v * v - 2 * v), p.yc[x - p.px0], 0.5 + 1e-6);
    }
  }
}
