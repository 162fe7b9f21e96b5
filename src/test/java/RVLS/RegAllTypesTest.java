/*
 * Checks RegAllTypes.ss on a one-predictor fit worked by hand, and checks its two error codes.
 */
package RVLS;

import static org.junit.Assert.*;

import org.junit.Test;

public class RegAllTypesTest {
  @Test
  public void regressionSumOfSquaresOfALinearFit() {
    // x 0..3, y 1,3,4,8: Sxx 5, Sxy 11, so slope 2.2, intercept 0.7 and regression SS 121/5.
    regResults r = RegAllTypes.ss(new double[] {0, 1, 2, 3}, new double[] {1, 3, 4, 8}, new int[] {1, 0, 0});
    assertEquals(0, r.error);
    // rsq holds the regression SS, slope times Sxy = 2.2*11 = 24.2. df2 is 4 rows minus 2
    // coefficients.
    assertEquals(24.2, r.rsq, 1e-9);
    assertArrayEquals(new double[] {0.7, 2.2}, r.b, 1e-9);
    assertEquals(1, r.df1);
    assertEquals(2, r.df2);
  }

  @Test
  public void errorCodes() {
    // There are three rows and two predictors. A y of length 2 triggers error 1, and an indicator
    // array of length 1 triggers error 2.
    double[][] x = {{1, 2}, {2, 1}, {3, 5}};
    assertEquals(1, RegAllTypes.ss(x, new double[] {1, 2}, new int[] {1, 1}).error);
    assertEquals(2, RegAllTypes.ss(x, new double[] {1, 2, 3}, new int[] {1}).error);
  }
}
