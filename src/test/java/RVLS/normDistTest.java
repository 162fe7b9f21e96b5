/*
 * Tests normDist and normalApprox. The pixel colour at the baseline shows which region is shaded,
 * and parameter changes reset the limits to four sd either side of the mean. The binomial helpers
 * are checked against counts and products worked by hand, and the binomial plot draws one blue
 * spike per outcome.
 */
package RVLS;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class normDistTest {
  // 470 x 255 gives a 400 px wide plot with its baseline at y 235.
  static int x(double v, double low, double range) {
    // This maps value v to its pixel column: the plot starts at x 35 and is 400 px wide, covering
    // range units from low.
    return (int) Math.rint(35 + (v - low) / range * 400);
  }

  @Test
  public void shadesBetweenTheCutoffsOrTheTails() {
    normDist d = new normDist();
    d.setSize(470, 255);
    // The default limits are -4 to 4, a range of 8, and the cutoffs ±1 shade the band between
    // them.
    d.setShadedArea(-1, 1);
    BufferedImage im = painter.paint(d);
    assertEquals(Color.blue.getRGB(), im.getRGB(x(0, -4, 8), 230));
    assertEquals(Color.blue.getRGB(), im.getRGB(x(-0.9, -4, 8), 230));
    assertNotEquals(Color.blue.getRGB(), im.getRGB(x(-2, -4, 8), 230));
    assertNotEquals(Color.blue.getRGB(), im.getRGB(x(2, -4, 8), 230));
    // With shading between turned off, the two tails are shaded and the middle is not.
    d.setShadeBetween(false);
    im = painter.paint(d);
    assertNotEquals(Color.blue.getRGB(), im.getRGB(x(0, -4, 8), 230));
    assertEquals(Color.blue.getRGB(), im.getRGB(x(-2, -4, 8), 230));
    assertEquals(Color.blue.getRGB(), im.getRGB(x(2, -4, 8), 230));
  }

  @Test
  public void parameterChangeSetsLimitsToFourSd() {
    normDist d = new normDist();
    // 100 minus and plus 4*15 gives limits of 40 and 160.
    d.setMean(100);
    d.setSd(15);
    assertEquals(40, d.getLowLimit(), 1e-9);
    assertEquals(160, d.getUpLimit(), 1e-9);
    // A negative sd is ignored, so 15 stays.
    d.setSd(-1);
    assertEquals(15, d.getSd(), 0);
    // With autoSetLimits off, setMean leaves the old limits in place.
    d.autoSetLimits = false;
    d.setMean(0);
    assertEquals(40, d.getLowLimit(), 1e-9);
  }

  @Test
  public void binomialProbabilities() {
    normalApprox n = new normalApprox();
    // nper counts combinations: 8 choose 3 is 56, so b(0.5,8,3) is 56/256.
    assertEquals(56, n.nper(8, 3), 0);
    assertEquals(120, n.nper(10, 7), 0);
    assertEquals(1, n.nper(5, 0), 0);
    assertEquals(56 / 256.0, n.b(0.5, 8, 3), 1e-12);
    assertEquals(10 * 0.2 * 0.2 * 0.2 * 0.8 * 0.8, n.b(0.2, 5, 3), 1e-12);
    n.setParams(0.3, 12);
    // B sums b from the low k to the high k. B(0,12) covers every outcome, so it is 1, and B(3,2),
    // with low above high, is 0.
    assertEquals(1, n.B(0, 12), 1e-12);
    assertEquals(n.b(0.3, 12, 2) + n.b(0.3, 12, 3), n.B(2, 3), 1e-12);
    assertEquals(0, n.B(3, 2), 0);
  }

  @Test
  public void oneSpikePerKAndBadValuesIgnored() {
    normalApprox n = new normalApprox();
    n.setSize(470, 255);
    // With n 8, the outcomes 0 to 8 are plotted from -0.5 to 8.5, a range of 9.
    n.setParams(0.5, 8);
    assertEquals(0, n.getLp());
    assertEquals(8, n.getHp());
    BufferedImage im = painter.paint(n);
    int spikes = 0;
    for (int k = 0; k <= 8; k++) {
      assertEquals(Color.blue.getRGB(), im.getRGB(x(k, -0.5, 9), 234));
    }
    // Row 234 holds exactly 9 blue pixels, one per spike.
    for (int px = 30; px < 440; px++) if (im.getRGB(px, 234) == Color.blue.getRGB()) spikes++;
    assertEquals(9, spikes);
    // None of the calls below changes n or p; the asserts after them still see 8 and 0.5.
    n.setN(0);
    n.setP(1.5);
    n.setParams(-0.1, 8);
    // p of 0 or 1, or no trials, leaves no spread for the normal curve.
    n.setP(0);
    n.setP(1);
    n.setParams(0.5, 0);
    assertEquals(8, n.getN());
    assertEquals(0.5, n.getP(), 0);
    // The mean is n*p: 20*0.5 = 10 and 20*0.25 = 5.
    n.setN(20);
    assertEquals(10, n.getMean(), 1e-12);
    n.setP(0.25);
    assertEquals(5, n.getMean(), 1e-12);
  }
}
