/*
 * Checks that diagram splits the pie by the proportion and paints its slices where expected.
 */
package RVLS;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class diagramTest {
  @Test
  public void slicesFollowTheProportion() throws Exception {
    diagram d = new diagram();
    d.setProportion(0.26);
    // 0.26 of 360 is 93.6, which is kept as 93, and SS Within takes the remaining 267.
    assertEquals(93, d.degreeOfSSB);
    assertEquals(267, d.degreeOfSSW);
    d.setProportion(0.25);
    d.setSSTotal(1000);
    d.setDispDiag(true);
    Frame f = painter.show(d);
    painter.edt(() -> {
      // Diameter 10*sqrt(1000/10) = 100, centred at (100, 97); SS Between runs from 12 to 9 o'clock.
      BufferedImage im = painter.paint(d);
      assertEquals(0x45f9ff, im.getRGB(80, 77) & 0xffffff);
      assertEquals(Color.darkGray.getRGB(), im.getRGB(120, 117));
      assertEquals(Color.darkGray.getRGB(), im.getRGB(120, 77));
      assertEquals(0, painter.count(im, Color.red, 0, 0, 200, 190));
      // With SS total 4000, no pixel has the SS Between colour, and red appears in the band from y
      // 45 to 65.
      d.setSSTotal(4000);
      im = painter.paint(d);
      assertTrue(painter.count(im, Color.red, 30, 45, 200, 65) > 0);
      assertEquals(0, painter.count(im, new Color(0x45f9ff), 0, 0, 200, 190));
    });
    f.dispose();
  }
}
