package RVLS;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class histTest {
  // 225 x 146 leaves bars 100 px high; four bins are 47 px wide.
  static hist made(hist h) {
    h.setSize(225, 146);
    h.setFreqAndMidPoints(new int[] {1, 3, 7, 2}, new float[] {1, 2, 3, 4});
    return h;
  }

  @Test
  public void freqAndMidPointsSetTheBars() {
    hist h = made(new hist());
    // The largest count 7 lifts fmax from yintervals 5 to 10, so one count is 10 px.
    assertEquals(10, h.getFmax(), 0);
    assertArrayEquals(new int[] {90, 70, 30, 80}, h.f);
    assertArrayEquals(new float[] {1, 2, 3, 4}, h.getMidPoints(), 0);
    assertEquals(13, h.getNumSamples());
    // Not displayed yet: the count is still taken.
    h.addX(0);
    assertEquals(2, h.getFreq()[0]);
  }

  @Test
  public void addXGrowsTheScaleAndClearZeroes() throws Exception {
    hist h = made(new hist());
    Frame f = painter.show(h);
    painter.edt(() -> {
      h.addX(2);
      assertEquals(8, h.getFreq()[2]);
      assertEquals(14, h.getNumSamples());
      assertEquals(10, h.getFmax(), 0);
      h.addX(2);
      h.addX(2);
      assertEquals(15, h.getFmax(), 0);
      assertEquals(16, h.getNumSamples());
      h.clear();
      assertArrayEquals(new int[4], h.getFreq());
      assertEquals(0, h.getNumSamples());
    });
    f.dispose();
  }

  @Test
  public void pressAndDragSetACountOnAClickableHist() throws Exception {
    hist h = made(new hist());
    Frame f = painter.show(h);
    painter.edt(() -> {
      painter.mouse(h, MouseEvent.MOUSE_PRESSED, 82, 66);
      assertEquals(3, h.getFreq()[1]);
      h.setClickable(true);
      // y 66 is 55 px into the bars counting the 5 px allowance: count ceil(4.5).
      painter.mouse(h, MouseEvent.MOUSE_PRESSED, 82, 66);
      assertEquals(5, h.getFreq()[1]);
      painter.mouse(h, MouseEvent.MOUSE_DRAGGED, 82, 36);
      assertEquals(8, h.getFreq()[1]);
      painter.mouse(h, MouseEvent.MOUSE_DRAGGED, 82, 200);
      assertEquals(0, h.getFreq()[1]);
      painter.mouse(h, MouseEvent.MOUSE_DRAGGED, 82, 36);
      painter.mouse(h, MouseEvent.MOUSE_RELEASED, 82, 36);
      assertEquals(18, h.getNumSamples());
      // A 10 px gap puts bars 57 px apart, so x 185 is still on bar 2.
      h.setGap(10);
      painter.mouse(h, MouseEvent.MOUSE_PRESSED, 185, 66);
      assertEquals(5, h.getFreq()[2]);
    });
    f.dispose();
  }

  @Test
  public void histNormFitsACurveOverTheBars() {
    histNorm h = new histNorm();
    // Default bins: midpoints 1..5 with counts 1,2,3,2,1.
    assertArrayEquals(new float[] {9, 3, (float) Math.sqrt(12 / 9.0)}, h.MeanSd(), 1e-6f);
    h.setSize(225, 146);
    h.setColor(Color.blue);
    h.setFreq(new int[] {1, 0, 6, 0, 1});
    BufferedImage plain = painter.paint(h);
    h.setNorm(true);
    BufferedImage fitted = painter.paint(h);
    // Bins are 38 px wide from x 25; the bar area runs from y 16 to 116.
    int empty = 25 + 38 + 19, full = 25 + 2 * 38 + 19;
    assertEquals(0, painter.count(plain, Color.black, empty, 17, empty + 1, 116));
    assertTrue(painter.count(fitted, Color.black, empty - 2, 17, empty + 3, 116) > 0);
    assertTrue(painter.count(fitted, Color.black, full - 2, 56, full + 3, 116) > 0);
    assertEquals(0, painter.count(plain, Color.black, full - 2, 56, full + 3, 116));
    // Two samples are too few for a fit.
    h.setFreq(new int[] {0, 1, 0, 1, 0});
    assertEquals(0, painter.count(painter.paint(h), Color.black, 26, 17, 210, 116));
    // Upper tails beyond +/-7.
    assertEquals(0, h.zprob(7.5), 0);
    assertEquals(1, h.zprob(-7.5), 0);
  }

  @Test
  public void curvePeakFollowsTheGap() {
    histNorm h = new histNorm();
    h.setSize(225, 146);
    h.setColor(Color.blue);
    h.setFreq(new int[] {1, 0, 6, 0, 1});
    h.setGap(10);
    h.setNorm(true);
    BufferedImage im = painter.paint(h);
    // Slots are 48 px from x 30, so the mean 3, two and a half slots on, is at x 150.
    int left = -1, right = -1;
    for (int y = 17; y < 116 && left < 0; y++)
      for (int x = 26; x < 220; x++)
        if ((im.getRGB(x, y) & 0xffffff) == 0) {
          if (left < 0) left = x;
          right = x;
        }
    assertEquals(150, (left + right) / 2, 2);
  }
}
