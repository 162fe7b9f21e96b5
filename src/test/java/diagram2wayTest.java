/*
 * Checks how diagram2way turns sums of squares into slice angles, and the pie it paints for two
 * totals.
 */
import static org.junit.Assert.*;

import RVLS.painter;

import java.awt.Color;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class diagram2wayTest {
  @Test
  public void fourSlicesAndTheSizeLimit() throws Exception {
    diagram2way d = new diagram2way();
    d.setProportion(26, 10, 4, 100);
    // Each angle is its share of 360 degrees with the fraction dropped: 26/100*360 = 93.6 gives
    // 93, and 4/100*360 = 14.4 gives 14.
    assertEquals(93, d.degreeOfSSA);
    assertEquals(36, d.degreeOfSSB);
    assertEquals(14, d.degreeOfSSAB);
    // A quarter each; diameter 6*sqrt(12500/20) = 150, centred at (100, 95).
    d.setProportion(3125, 3125, 3125, 12500);
    d.setDispDiag(true);
    Frame f = painter.show(d);
    painter.edt(() -> {
      BufferedImage im = painter.paint(d);
      assertEquals(Color.yellow.getRGB(), im.getRGB(70, 65));
      assertEquals(Color.pink.getRGB(), im.getRGB(70, 125));
      assertEquals(Color.cyan.getRGB(), im.getRGB(130, 125));
      assertEquals(Color.darkGray.getRGB(), im.getRGB(130, 65));
      // This total would give a diameter of 6*sqrt(1024) = 192, and the test then expects some red
      // and no pink in the counted areas.
      d.setProportion(5120, 5120, 5120, 20480);
      im = painter.paint(d);
      assertTrue(painter.count(im, Color.red, 40, 50, 200, 65) > 0);
      assertEquals(0, painter.count(im, Color.pink, 0, 0, 195, 190));
    });
    f.dispose();
  }
}
