package RVLS;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

/**
 * Test helper: shows a component in a Frame, sends it mouse events, runs work on the event thread
 * so it cannot race the component's own repaints, and paints a component into an image whose
 * pixels a test reads.
 */
public class painter {
  public static Frame show(Component c) {
    Frame f = new Frame();
    f.setLayout(null);
    f.add(c);
    f.setSize(c.getSize().width + 40, c.getSize().height + 60);
    f.setVisible(true);
    return f;
  }

  public static void mouse(Component c, int id, int x, int y) {
    c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false));
  }

  public static void edt(Runnable r) throws Exception {
    EventQueue.invokeAndWait(r);
  }

  public static BufferedImage paint(Component c) {
    BufferedImage im = new BufferedImage(c.getSize().width, c.getSize().height, BufferedImage.TYPE_INT_RGB);
    Graphics g = im.getGraphics();
    g.setColor(c.getBackground() == null ? java.awt.Color.white : c.getBackground());
    g.fillRect(0, 0, im.getWidth(), im.getHeight());
    g.setColor(java.awt.Color.black);
    c.paint(g);
    g.dispose();
    return im;
  }

  public static int count(BufferedImage im, java.awt.Color col, int x0, int y0, int x1, int y1) {
    int n = 0;
    for (int x = x0; x < x1; x++)
      for (int y = y0; y < y1; y++) if ((im.getRGB(x, y) & 0xffffff) == (col.getRGB() & 0xffffff)) n++;
    return n;
  }
}
