/*
 * Tests for the MeanFig figures. Each figure is put in a shown Frame and given its means on the
 * event thread through painter. The test then paints it into an image and reads pixel colours, or
 * sends it mouse events. The first test checks that six means give pixel rows ordered by value and
 * that dot sizes follow N. It also checks that 5, 3, 7 or 1 means draw pixels in the message
 * colour. The second test drags a mean in the two draggable figures, then checks the new value and
 * the id passed to the inform callback.
 */
package RVLS;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class MeanFigTest {
  static final double[] MEANS = {1, 5, 3, 2, 6, 4};
  static final double[] N = {2, 8, 2, 2, 2, 2};
  /**
   * The test treats any pixel of this colour in the top-left 200 x 70 region as a sign that the
   * message was drawn.
   */
  static final Color MESSAGE = new Color(180, 0, 0);

  // Larger means are drawn higher: the pixel rows fall as the means rise.
  static void rowsFollowMeans(MeanFig m) {
    for (int i = 0; i < 6; i++)
      for (int j = 0; j < 6; j++) if (MEANS[i] > MEANS[j]) assertTrue(m.y[i] < m.y[j]);
  }

  @Test
  public void sixMeansGiveOrderedRowsAndOtherLengthsTheMessage() throws Exception {
    MeanFig plain = new MeanFig();
    MeanFigDot dot = new MeanFigDot();
    MeanFigRotate rotate = new MeanFigRotate();
    MeanFigRotateDot rotateDot = new MeanFigRotateDot();
    MeanFig[] all = {plain, dot, rotate, rotateDot};
    Frame f = painter.show(plain);
    f.setSize(1800, 400);
    for (int i = 1; i < 4; i++) {
      // painter.show leaves the frame with no layout manager, so each further figure is placed by
      // hand, 430 px to the right of the one before.
      all[i].setLocation(430 * i, 0);
      f.add(all[i]);
    }
    // invokeAndWait runs this block on the event thread. An assertion that fails inside it comes
    // back out of painter.edt as an exception and fails the test.
    painter.edt(() -> {
      plain.setData(MEANS);
      dot.setData(MEANS, N, false);
      rotate.setData(MEANS);
      rotateDot.setData(MEANS, N, false);
      for (MeanFig m : all) {
        BufferedImage im = painter.paint(m);
        rowsFollowMeans(m);
        assertEquals(0, painter.count(im, MESSAGE, 0, 0, 200, 70));
      }
      // The smallest N gets a 5 px dot, four times that N a 10 px dot.
      assertArrayEquals(new int[] {5, 10, 5, 5, 5, 5}, dot.size);
      assertArrayEquals(new int[] {5, 10, 5, 5, 5, 5}, rotateDot.size);
      plain.setData(new double[] {1, 2, 3, 4, 5});
      dot.setData(new double[] {1, 2, 3}, N, false);
      rotate.setData(new double[7]);
      rotateDot.setData(new double[] {1}, N, false);
      for (MeanFig m : all) assertTrue(painter.count(painter.paint(m), MESSAGE, 0, 0, 200, 70) > 0);
    });
    f.dispose();
  }

  /**
   * This is static so the lambda given to setInform can write to it. It is reset to 0 before each
   * check, so a figure that sends no notification leaves it at 0.
   */
  static int notifiedId;

  // Drags mean 1, A1 at B2, which both figures draw in column x1, up by 30 px.
  static void dragMean(MeanFig m, int x) {
    // y[1] is the pixel row painted for mean 1, so the press lands on that mean's marker.
    int y0 = m.y[1];
    painter.mouse(m, MouseEvent.MOUSE_PRESSED, x, y0);
    painter.mouse(m, MouseEvent.MOUSE_DRAGGED, x, y0 - 15);
    painter.mouse(m, MouseEvent.MOUSE_DRAGGED, x, y0 - 30);
    painter.mouse(m, MouseEvent.MOUSE_RELEASED, x, y0 - 30);
  }

  @Test
  public void dragChangesTheMeanAndNotifies() throws Exception {
    MeanFigDraw draw = new MeanFigDraw();
    MeanFigRotateDraw rotate = new MeanFigRotateDraw();
    Frame f = painter.show(draw);
    f.setSize(900, 330);
    rotate.setLocation(430, 0);
    f.add(rotate);
    painter.edt(() -> {
      MeanFig[] both = {draw, rotate};
      for (int k = 0; k < 2; k++) {
        MeanFig m = both[k];
        // MEANS is cloned so the shared constant stays unchanged even if the figure edits the
        // array it is given.
        m.setData(MEANS.clone());
        m.setId(7 + k);
        m.setInform(boot -> notifiedId = boot);
        notifiedId = 0;
        painter.paint(m);
        int x = m.x1;
        // The expected value is read before the drag through the inverse of Ly. It is the value 30
        // px above the row of mean 1, which starts at 5, so the check that it is above 5 also
        // confirms that up means larger.
        double want = m.Ly.transformToValue(m.y[1] - 30);
        dragMean(m, x);
        assertEquals(want, m.mean[1], 1e-9);
        assertTrue(want > 5);
        assertEquals(7 + k, notifiedId);
        // A click on mean 2 with no drag leaves it on its row.
        painter.paint(m);
        // The rotated figure is probed in column x1 for mean 2 as well.
        int x2 = k == 0 ? m.x2 : m.x1, y2 = m.y[2];
        painter.mouse(m, MouseEvent.MOUSE_PRESSED, x2, y2);
        painter.mouse(m, MouseEvent.MOUSE_RELEASED, x2, y2);
        // The expected value is the value of the pixel row, not the original 3, so a click without
        // a drag may move the mean onto the value of its row.
        assertEquals(m.Ly.transformToValue(y2), m.mean[2], 1e-9);
        // A release above the plot leaves the mean as it was.
        notifiedId = 0;
        painter.paint(m);
        int y0 = m.y[1];
        painter.mouse(m, MouseEvent.MOUSE_PRESSED, x, y0);
        // y 2 lies above the plot area.
        painter.mouse(m, MouseEvent.MOUSE_DRAGGED, x, 2);
        painter.mouse(m, MouseEvent.MOUSE_RELEASED, x, 2);
        // Mean 1 still holds the value from the first drag, and notifiedId stays 0, so a release
        // above the plot changed nothing and sent no notification.
        assertEquals(want, m.mean[1], 1e-9);
        assertEquals(0, notifiedId);
      }
    });
    f.dispose();
  }
}
