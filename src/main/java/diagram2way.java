/*
 * Draws a pie chart that splits a total sum of squares into SSA, SSB, SS A*B and error slices,
 * with a fixed colour legend at the right. Callers set the slice angles and the total through
 * setProportion, switch the chart on with setDispDiag and then repaint. Each paint builds a fresh
 * offscreen image and copies it to the screen, and update calls paint directly without clearing
 * the background first. When DispDiag is false, only the border and legend are drawn.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

public class diagram2way extends Canvas {
  int degreeOfSSA, degreeOfSSB, degreeOfSSAB;
  boolean DispDiag;
  double ssTotal;
  double ssStd = 20;
  int diameter; //in pixels
  final int diameterStd = 6; //in pixels
  Image offscreenImg;
  Graphics offscreenG;

  public diagram2way() {
    setSize(260,190);
    setBackground(new Color(0xffe1e1e1));
  }
  public void update(Graphics g) {
    paint(g);
  }
  public void paint(Graphics g) {
    offscreenImg = createImage(getSize().width,getSize().height);
    offscreenG = offscreenImg.getGraphics();
    // The diameter is 6 pixels times the rounded square root of ssTotal/ssStd, so the area tracks
    // the total; ssTotal 80 gives sqrt(4)=2 and a diameter of 12.
    diameter = (int)(diameterStd*Math.rint(Math.sqrt(ssTotal/ssStd)));
    if (DispDiag) {
      // A circle at least as tall as the canvas is replaced by a red warning text.
      if (diameter >= getSize().height) {
        offscreenG.setColor(Color.red);
        offscreenG.drawString("SS Total too big to display",40,60);
      }
      else {
        // The circle is centred in the width minus the 60 pixels kept for the legend; width 260
        // and diameter 12 give a left corner of (260-60-12)/2 = 94.
        int leftCorner = (getSize().width-60-diameter)/2;
        int upperCorner = (getSize().height-diameter)/2;
        offscreenG.setColor(Color.yellow);
        // Slices start at 90 degrees (the top) and run counterclockwise, each one beginning where
        // the previous one ended.
        offscreenG.fillArc(leftCorner,upperCorner,diameter,diameter,90,degreeOfSSA);
        offscreenG.setColor(Color.pink);
        offscreenG.fillArc(leftCorner,upperCorner,diameter,diameter,90+degreeOfSSA,degreeOfSSB);
        offscreenG.setColor(Color.cyan);
        offscreenG.fillArc(leftCorner,upperCorner,diameter,diameter,90+degreeOfSSA+degreeOfSSB,degreeOfSSAB);
        offscreenG.setColor(Color.darkGray);
        // The error slice takes whatever is left of 360 degrees, so the angle lost to integer
        // truncation in the other slices ends up here.
        offscreenG.fillArc(leftCorner,upperCorner,diameter,diameter,90+degreeOfSSA+degreeOfSSB+degreeOfSSAB,360-degreeOfSSA-degreeOfSSB-degreeOfSSAB);
      }
    }
    offscreenG.setColor(Color.darkGray);
    offscreenG.drawRect(0,0,getSize().width-1,getSize().height-1);
    offscreenG.setFont(new Font("TimesRoman",Font.PLAIN,10));
    offscreenG.setColor(Color.yellow);
    offscreenG.fillRect(200,40,6,6);
    offscreenG.setColor(Color.black);
    offscreenG.drawString("SSA",210,46);
    offscreenG.setColor(Color.pink);
    offscreenG.fillRect(200,75,6,6);
    offscreenG.setColor(Color.black);
    offscreenG.drawString("SSB",210,81);
    offscreenG.setColor(Color.cyan);
    offscreenG.fillRect(200,110,6,6);
    offscreenG.setColor(Color.black);
    offscreenG.drawString("SS A*B",210,116);
    offscreenG.setColor(Color.darkGray);
    offscreenG.fillRect(200,145,6,6);
    offscreenG.setColor(Color.black);
    offscreenG.drawString("SS Error",210,151);
    g.drawImage(offscreenImg,0,0,this);
    offscreenG.dispose();
  }
  public void setDispDiag(boolean flag) {
    DispDiag = flag;
  }
  public void setProportion(double SSA, double SSB, double SSAB, double SSTotal) {
    ssTotal = SSTotal;
    // Angles are truncated to whole degrees; SSA 30 of a total of 120 gives 360*0.25 = 90.
    degreeOfSSA = (int) (360 *(SSA/SSTotal));
    degreeOfSSB = (int) (360 *(SSB/SSTotal));
    degreeOfSSAB = (int) (360 *(SSAB/SSTotal));
  }
}
