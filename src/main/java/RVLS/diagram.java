/*
 * Draws sums of squares as a circle split into a between slice and a within slice, with a legend
 * below it. Callers set the total, the between proportion and the display flag, then repaint.
 * paint draws onto a fresh offscreen image and copies it to the screen, and update skips clearing
 * the background.
 */
package RVLS;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

public class diagram  extends Canvas  {
  boolean DispDiag = false;
  double ssTotal;
  int degreeOfSSB;
  int degreeOfSSW;
  int diameter;
  final double ssStd = 10;
  final int diameterStd = 10;
  Image offscreenImg;
  Graphics offscreenG;



  public diagram() {
    setSize(200,215);
    setBackground(Color.lightGray);
    }

  public void update(Graphics g) {
    paint(g);
    }


  public void paint(Graphics g1) {
    // The circle's area follows SS total because the diameter grows with its square root, so a
    // total of 40 gives 10*sqrt(4) = 20 pixels.
    diameter = (int)(diameterStd*Math.sqrt(ssTotal/ssStd));
    offscreenImg = createImage(getSize().width, getSize().height);
    offscreenG = offscreenImg.getGraphics();
    if (DispDiag) {
      if (diameter>=getSize().width) {
        offscreenG.setColor(Color.red);
        offscreenG.drawString("SS Total too big to display",30,60);
        }
      else {
        int dx = (getSize().width-diameter)/2;
        int dy = (getSize().height-diameter)/2-10;
        offscreenG.setColor(new Color(0x45f9ff));
        // Arcs start at twelve o'clock and run counterclockwise, and the within slice begins where
        // the between slice ends.
        offscreenG.fillArc(dx,dy,diameter,diameter,90,degreeOfSSB);
        offscreenG.setColor(Color.darkGray);
        offscreenG.fillArc(dx,dy,diameter,diameter,90+degreeOfSSB,degreeOfSSW);
        }
      }
    offscreenG.setFont(new Font("TimesRoman", Font.PLAIN, 10));
    offscreenG.setColor(new Color(0x45f9ff));
    offscreenG.fillRect(40,195,10,10);
    offscreenG.setColor(Color.black);
    offscreenG.drawString("SS Between",55,203);
    offscreenG.setColor(Color.darkGray);
    offscreenG.fillRect(125,195,10,10);
    offscreenG.setColor(Color.black);
    offscreenG.drawString("SS Within",140,203);
    offscreenG.drawRect(0,0,getSize().width-1, getSize().height-1);
    g1.drawImage(offscreenImg, 0, 0, this);
    offscreenG.dispose();
    }

  public void setDispDiag(boolean x) {
    DispDiag = x;
    }

  public void setSSTotal(double ss) {
    ssTotal = ss;
    }

  public void setProportion(double x) {
    // A proportion of 0.25 gives 90 and 270 degrees, and truncation leaves any remainder in the
    // within slice.
    degreeOfSSB = (int)(x*360);
    degreeOfSSW = 360-degreeOfSSB;
    }

}
