/*
 * Draws six means as two columns of dots in an off-screen image, then copies that image to the
 * screen. paint must call drawAxis first, because drawAxis sets the column positions x1 and x2,
 * the ticks YL, the transform Ly and the pixel rows y taken from mean. Means 0–2 go in the left
 * column and means 3–5 in the right, and each mean i is joined to mean i+3. If drawFig is false,
 * only a sample-size message is drawn.
 */
package RVLS;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class MeanFigRotate extends MeanFig {

  public MeanFigRotate() {
    this.setSize(426,266);
  }

  public void paint(Graphics g) {
    offscreenImg = createImage(getSize().width,getSize().height);
    offscreenG = offscreenImg.getGraphics();
    fm = offscreenG.getFontMetrics();
    if (drawFig) {
      drawAxis();
      offscreenG.setColor(colorA1);
      if (fade) offscreenG.setColor(new Color(255,128,128));
      // Each dot is 5 px wide, so the -2 offset centres it on the mean's pixel.
      offscreenG.fillOval(x1-2,y[0]-2,5,5);
      offscreenG.fillOval(x1-2,y[1]-2,5,5);
      offscreenG.fillOval(x1-2,y[2]-2,5,5);
      offscreenG.setColor(colorA2);
      if (fade) offscreenG.setColor(new Color(128,128,255));
      offscreenG.fillOval(x2-2,y[3]-2,5,5);
      offscreenG.fillOval(x2-2,y[4]-2,5,5);
      offscreenG.fillOval(x2-2,y[5]-2,5,5);
      if (fade) offscreenG.setColor(Color.lightGray);
      else offscreenG.setColor(Color.black);
      offscreenG.drawLine(x1,y[0],x2,y[3]);
      offscreenG.drawLine(x1,y[1],x2,y[4]);
      offscreenG.drawLine(x1,y[2],x2,y[5]);
      // Left labels sit 11 px left of x1 and right labels 11 px right of x2, each centred on that
      // point; +5 lowers the baseline to about the dot's centre.
      offscreenG.drawString(labelB+"1",
        x1-11-fm.stringWidth(labelB+"1")/2,y[0]+5);
      offscreenG.drawString(labelB+"2",
        x1-11-fm.stringWidth(labelB+"2")/2,y[1]+5);
      offscreenG.drawString(labelB+"3",
        x1-11-fm.stringWidth(labelB+"3")/2,y[2]+5);
      offscreenG.drawString(labelB+"1",
        x2+11-fm.stringWidth(labelB+"1")/2,y[3]+5);
      offscreenG.drawString(labelB+"2",
        x2+11-fm.stringWidth(labelB+"2")/2,y[4]+5);
      offscreenG.drawString(labelB+"3",
        x2+11-fm.stringWidth(labelB+"3")/2,y[5]+5);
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

  public void drawAxis() {
    int i;
    offscreenG.setFont(new Font("TimesRoman",Font.BOLD,12));
    String title = "The Mean Figure";
    offscreenG.drawString(title,(xmax+xmin)/2-fm.stringWidth(title)/2,ymin);
    if (fade) offscreenG.setColor(Color.lightGray);
    offscreenG.drawLine(xmin,ymin,xmin,ymax);
    offscreenG.drawLine(xmin,ymax,xmax,ymax);
    offscreenG.setFont(new Font("TimesRoman",Font.PLAIN,12));
    // Columns sit at one quarter and three quarters of the plot width; e.g. xmin 30 and xmax 400
    // give x1 = round(122.5) = 123 and x2 = round(307.5) = 308.
    x1 = (int) Math.round((xmax-xmin)/4.+xmin);
    offscreenG.drawLine(x1,ymax-3,x1,ymax);
    offscreenG.drawString(labelA+"1",
      x1-fm.stringWidth(labelA+"1")/2,ymax+ymin);
    x2 = (int) Math.round(3*(xmax-xmin)/4.+xmin);
    offscreenG.drawLine(x2,ymax-3,x2,ymax);
    offscreenG.drawString(labelA+"2",
      x2-fm.stringWidth(labelA+"2")/2,ymax+ymin);
    YL = Yaxis.ticks(dmin-0.1*(dmax-dmin),dmax+0.05*(dmax-dmin),ymin,ymax,
      offscreenG);
    int k;
    // Decimal places for tick labels follow the tick step: a step of 0.5 gives one decimal, 0.02
    // gives two, and anything below 0.01 gives three.
    if (YL[1]-YL[0] >= 1.0) k=0;
    else if (YL[1]-YL[0] >= 0.1) k=1;
    else if (YL[1]-YL[0] >= 0.01) k=2;
    else k=3;
    Ly = new LT(YL[YL.length-1], YL[0],ymin,ymax);
    y = Ly.ItransformArray(mean);
    int[] yl = Ly.ItransformArray(YL);
    offscreenG.setFont(new Font("TimesRoman",Font.PLAIN,10));
    fm = offscreenG.getFontMetrics();
    String ylstr="";
    int ya = fm.getAscent()/2;
    String temp;
    for (i = 0; i < yl.length; i++) {
      temp = graphUtilities.format(YL[i]-.0000001,k);
      offscreenG.drawLine(xmin,yl[i],xmin+3,yl[i]);
      if (!temp.equals(ylstr))
        offscreenG.drawString(temp,xmin-6-fm.stringWidth(temp),yl[i]+ya);
      ylstr=temp;
    }
  }
}
