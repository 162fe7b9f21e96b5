/*
 * Lets the user drag any of the six means up or down on the plot. A press near a dot in its own
 * column selects it, and each drag redraws a rubber-band dot and line in XOR mode. Release writes
 * the new pixel row back to y and to mean through Ly, repaints, and notifies myNotify. Both nested
 * listener classes forward only those events whose source is this figure.
 */
package RVLS;

import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

public class MeanFigRotateDraw extends MeanFigRotate {
  int index;
  int lastX, lastY, currentX, currentY;
  boolean found = false; // did we click near a mean?

  public MeanFigRotateDraw() {
    this.setSize(426,266);
    addMouseListener(new SymMouse(this));
    addMouseMotionListener(new SymMouseMotion(this));
  }

  /**
   * Returns the mean array itself, so values changed by a drag are seen by the caller.
   */
  public double[] getData() {
    return mean;
  }

  public double getDataPoint() {
    return mean[index];
  }

  public int getDataPosition() {
    return index;
  }

  void MeanFigDraw_MousePressed(MouseEvent event) {
    int x = event.getX(), y = event.getY(); // mouse (x,y)
    // In case we clicked near the (x1,x2) range, check for proximity to a mean
    if (Math.abs(x-x1)<5 | Math.abs(x-x2)<5) {
      // set a flag if we got near an y-value
      index = 0; found = false;
      // The loop stops right after a match; because index has already advanced by then, it is
      // stepped back by one below.
      while (index < 6 & !found) {
        if (Math.abs(y-this.y[index])<5) {
          // deactivate grabbing from the other column, i.e. 0 1 2 vs 3 4 5
          if ((Math.abs(x-x1)<5 & (index < 3)) | (Math.abs(x-x2)<5 & index > 2))
            found = true;
          lastY = this.y[index];
        }
        index++;
      }
      index = index - 1;
      // A release with no drag then leaves the mean on its own row.
      currentY = lastY;
    }
  }

  void MeanFigDraw_MouseDragged(MouseEvent event) {
    Graphics g = getGraphics();
    currentX = event.getX();
    currentY = event.getY();

    if (found) {
      // Drawing the same shape twice in XOR mode restores the pixels, so the copy at lastY erases
      // the previous frame and the copy at currentY shows the new one; the partner mean in the
      // other column is index ± 3.
      if (index<3) g.setXORMode(colorA1);
      else g.setXORMode(colorA2);
      if (index == 0 | index == 1 | index ==2 ) {
        g.fillOval(x1-2,lastY-2,5,5);
        g.fillOval(x1-2,currentY-2,5,5);
        g.drawLine(x1,lastY,x2,this.y[index+3]);
        g.drawLine(x1,currentY,x2,this.y[index+3]);
      }
      else
      if (index == 3 | index == 4 | index == 5) {
        g.fillOval(x2-2,lastY-2,5,5);
        g.fillOval(x2-2,currentY-2,5,5);
        g.drawLine(x1,this.y[index-3],x2,lastY);
        g.drawLine(x1,this.y[index-3],x2,currentY);
      }
      lastY = currentY;
    }
    g.dispose();
  }

  void MeanFigDraw_MouseReleased(MouseEvent event) {
    if (found) {
      // A drop outside the plot area is rejected, and repaint redraws the mean at its old row.
      if (currentY > ymax | currentY < ymin) {
        repaint();
        System.out.println("mean out of the range of this figure");
      }
      else {
        y[index] = currentY;
        mean[index] = Ly.transformToValue(y[index]);
        repaint();
		myNotify.dataChanged(id);
      }
      found = false;
	}
  }

  static class SymMouse extends MouseAdapter {
    private MeanFigRotateDraw figure;

    public void mouseReleased(MouseEvent event) {
      if (event.getSource() == figure)
        figure.MeanFigDraw_MouseReleased(event);
    }

    public void mousePressed(MouseEvent event) {
      if (event.getSource() == figure)
        figure.MeanFigDraw_MousePressed(event);
    }

    SymMouse(MeanFigRotateDraw m) {
      this.figure = m;
    }
  }

  static class SymMouseMotion extends MouseMotionAdapter {
    private MeanFigRotateDraw figure;

    public void mouseDragged(MouseEvent event) {
      if (event.getSource() == figure)
        figure.MeanFigDraw_MouseDragged(event);
    }

    SymMouseMotion(MeanFigRotateDraw m) {
      this.figure = m;
    }
  }
}
