/*
 * Checks the small helpers: the format routines with their rounding and padding, axis label and
 * tick choice, the LT linear map with its inverse, and Sort.
 */
package RVLS;

import static org.junit.Assert.*;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class helpersTest {
  @Test
  public void formatsRoundAndPad() {
    assertEquals("3.14", graphUtilities.format(3.14159, 2));
    assertEquals("0.050", graphUtilities.format(0.05, 3));
    assertEquals("-2.5", graphUtilities.format(-2.5, 1));
    // graphUtilities.format drops the sign of -0.3 shown with 0 decimals, while hist.format keeps
    // "-0.00" for -0.001.
    assertEquals("0", graphUtilities.format(-0.3, 0));
    assertEquals("0.00", graphUtilities.format(0.001, 2));
    // hist.format rounds halves to even: 2.5 gives 2 and 3.5 gives 4.
    assertEquals("2", hist.format(2.5, 0));
    assertEquals("4", hist.format(3.5, 0));
    assertEquals("0.050", hist.format(0.05, 3));
    assertEquals("-0.00", hist.format(-0.001, 2));
    assertEquals("12.30", hist.format(12.3, 2));
    assertEquals("2.500", Utility.format(2.5, 3));
    assertEquals("1.23", Utility.format(1.23456, 2));
    assertEquals("-1.23", Utility.sformat(-1.234, 2));
    assertEquals("+0.50", Utility.sformat(0.5, 2));
    MeanFig m = new MeanFig();
    // Even with 0 decimals, MeanFig.format gives one decimal place, "3.0".
    assertEquals("2.50", m.format(2.5, 2));
    assertEquals("3.0", m.format(3, 0));
  }

  @Test
  public void axisLabelsAndTicks() {
    // intlabels returns {step, lower, upper}. For 3.2 to 17 with 5 asked for, the step is 2 and
    // the bounds widen out to 2 and 18.
    assertArrayEquals(new double[] {2, 2, 18}, graphUtilities.intlabels(3.2, 17, 5), 1e-12);
    assertArrayEquals(new double[] {0.2, 0.2, 1.4}, graphUtilities.intlabels(0.23, 1.31, 5), 1e-12);
    Graphics g = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).getGraphics();
    g.setFont(new Font("Dialog", Font.PLAIN, 12));
    // About 100/(ascent+12) intervals are asked for: 4 on 100 pixels, 8 on 200.
    assertArrayEquals(new double[] {0, 5, 10, 15, 20}, Yaxis.ticks(3, 17, 100, 0, g), 1e-12);
    assertArrayEquals(new double[] {2, 4, 6, 8, 10, 12, 14, 16, 18}, Yaxis.ticks(3, 17, 200, 0, g), 1e-12);
  }

  @Test
  public void linearTransformAndInverse() {
    // This LT maps 0 to 200 and 10 to 100. So 5 goes to 150, and pixel 125 maps back to 7.5.
    LT t = new LT(0, 10, 200, 100);
    assertEquals(150, t.transform(5), 1e-12);
    assertEquals(7.5, t.transformToValue(125), 1e-12);
    assertArrayEquals(new int[] {200, 100}, t.ItransformArray(new double[] {0, 10}));
    assertEquals(2, new LT(1, 0.5).Itransform(2));
  }

  @Test
  public void sortAscending() {
    // The input includes a duplicate, negatives and a fraction.
    double[] a = {3, -1, 2, 2, 0, 7.5, -4};
    Sort.sort(a);
    assertArrayEquals(new double[] {-4, -1, 0, 2, 2, 3, 7.5}, a, 0);
  }
}
