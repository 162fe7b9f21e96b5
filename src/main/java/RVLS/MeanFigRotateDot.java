/*
 * Draws the means plot with each dot's area growing with its group size. setData copies the six
 * means, finds their range, sets the plot bounds and dot diameters, then repaints. paint reuses
 * drawAxis and sizes, centres and labels each dot from size. Input of any length other than six
 * turns drawing off, so paint shows the sample-size message instead.
 */
package RVLS;

import java.awt.Color;
import java.awt.Graphics;

public class MeanFigRotateDot extends MeanFigRotate {

  int[] size = new int[6];

  public MeanFigRotateDot() {
    this.setSize(426,266);
  }

  public void setData(double[] data, double[] N, boolean fade_) {
    double minSize;
    fade = fade_;
    dmax = dmin = data[0];
    int i, k = data.length;
    if (k == 6) {
      drawFig = true;
      for (i = 0; i < k; i++) {
        mean[i] = data[i];
        if (mean[i]>dmax) {
          dmax=mean[i];
          imax=i;
        }
        if (mean[i]<dmin) {
          dmin=mean[i];
          imin=i;
        }
      }
      // Means that are nearly equal would give a zero-height axis, so the range is widened to ±5
      // around them.
      if (Math.abs(dmax-dmin)<.005) {
        dmax+=5;
        dmin-=5;
      }
      // The bottom and right margins mirror the top margin ymin and the left margin xmin.
      ymax = this.getSize().height - ymin;
      xmax = this.getSize().width - xmin;
      minSize = N[0];
      for (i = 0; i < 6; i++) minSize = Math.min(minSize,N[i]);
      for (i = 0; i < 6; i++) {
         // Diameter is 5 times the square root of each count over the smallest count: the smallest
         // group gets 5 px, and a group four times larger gets 10 px.
         size[i] = (int) Math.rint(5*Math.sqrt(N[i]/minSize));
      }
      repaint();
	}
    else drawFig = false;
  }

  public void setZero() {
    // Six zero means with unit counts pass the length check, fall into the ±5 widening and give
    // every dot 5 px.
    double[] zero = {0,0,0,0,0,0};
    double[] one = {1,1,1,1,1,1};
    setData(zero,one,fade);
  }

  public void paint(Graphics g) {
    offscreenImg = createImage(getSize().width,getSize().height);
    offscreenG = offscreenImg.getGraphics();
    fm = offscreenG.getFontMetrics();
    if (drawFig) {
      drawAxis();
      offscreenG.setColor(colorA1);
      if (fade) offscreenG.setColor(new Color(255,128,128));
      // half centres a dot of diameter size on its point; Math.rint rounds halves to even, so size
      // 5 gives 2 and size 10 gives rint(4.5) = 4.
      int half = (int) Math.rint((size[0]-1)/2.);
      offscreenG.fillOval(x1-half,y[0]-half,size[0],size[0]);
      half = (int) Math.rint((size[1]-1)/2.);
      offscreenG.fillOval(x1-half,y[1]-half,size[1],size[1]);
      half = (int) Math.rint((size[2]-1)/2.);
      offscreenG.fillOval(x1-half,y[2]-half,size[2],size[2]);
      offscreenG.setColor(colorA2);
      if (fade) offscreenG.setColor(new Color(128,128,255));
      half = (int) Math.rint((size[3]-1)/2.);
      offscreenG.fillOval(x2-half,y[3]-half,size[3],size[3]);
      half = (int) Math.rint((size[4]-1)/2.);
      offscreenG.fillOval(x2-half,y[4]-half,size[4],size[4]);
      half = (int) Math.rint((size[5]-1)/2.);
      offscreenG.fillOval(x2-half,y[5]-half,size[5],size[5]);
      if (fade) offscreenG.setColor(Color.lightGray);
      else offscreenG.setColor(Color.black);
      offscreenG.drawLine(x1,y[0],x2,y[3]);
      offscreenG.drawLine(x1,y[1],x2,y[4]);
      offscreenG.drawLine(x1,y[2],x2,y[5]);
      int h2 = fm.getAscent()/2;
      // left labels are drawn only when right-hand labels lie too close together
      int flag = ((Math.abs(y[3]-y[4])<8)?1:0) |
                 ((Math.abs(y[3]-y[5])<8)?1:0) |
                 ((Math.abs(y[4]-y[5])<8)?1:0);
      if (flag != 0) {
        half = (int) Math.rint((size[0]-1)/2.);
        offscreenG.drawString(labelB+"1",
          x1-half-8-fm.stringWidth(labelB+"1")/2,y[0]+h2);
        half = (int) Math.rint((size[1]-1)/2.);
        offscreenG.drawString(labelB+"2",
          x1-half-8-fm.stringWidth(labelB+"2")/2,y[1]+h2);
        half = (int) Math.rint((size[2]-1)/2.);
        offscreenG.drawString(labelB+"3",
          x1-half-8-fm.stringWidth(labelB+"3")/2,y[2]+h2);
      }
      half = (int) Math.rint((size[3]-1)/2.);
      // Right labels start 8 px beyond the dot's edge, so larger dots push their labels outward;
      // the baseline drops by half the font ascent to centre the text on the point.
      offscreenG.drawString(labelB+"1",
        x2+half+8-fm.stringWidth(labelB+"1")/2,y[3]+h2);
      half = (int) Math.rint((size[4]-1)/2.);
      offscreenG.drawString(labelB+"2",
        x2+half+8-fm.stringWidth(labelB+"2")/2,y[4]+h2);
      half = (int) Math.rint((size[5]-1)/2.);
      offscreenG.drawString(labelB+"3",
        x2+half+8-fm.stringWidth(labelB+"3")/2,y[5]+h2);
      g.drawImage(offscreenImg, 0, 0, this);
      offscreenG.dispose();
	}
    else {
      offscreenG.setColor(new Color(180,0,0));
      offscreenG.drawString("Sample size must >= 1 in",15,30);
      offscreenG.drawString("each group to do two-way",15,45);
      offscreenG.drawString("ANOVA analysis!",15,60);
      g.drawImage(offscreenImg, 0, 0, this);
      offscreenG.dispose();
    }
  }
}
