/*
 * Draws a normal density curve on an AWT canvas, with a titled, tick-labelled x axis, an optional
 * labelled y axis, and optional shading of either the band between two cutoffs or the two tails
 * outside them. Setters store a value and, while autoRepaint is on, request a repaint. setMean and
 * setSd go through paramChange, which with autoSetLimits re-centres the x range on mean plus or
 * minus four sd. paint recomputes the pixel scale factors from the current size, draws axes and
 * labels, then calls drawDist, which traces the curve one pixel column at a time through
 * getDensity. update paints off-screen first.
 */
package RVLS;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

public class normDist extends Canvas {
// creates a normal distribution display
   protected double mean; // mean and Sd parameters
   protected double sd; // standard deviation (square root of variance)
   /**
    * Ymax is the top of the y scale; paint resets it to MultConst, the curve's peak height, so the
    * peak touches the top of the drawing area.
    */
   protected double lowLimit, Ymax; // low limit of the distribution - not necessarily a tick mark
   protected double firstTick; // first tick
   protected double upLimit; // upper limit > lowLimit
   protected double lowCutoff;// low range of cutoff; also low probability
   protected double upCutoff, range; // upper range of cutoff; also high probability
   protected boolean shade, shadeBetween, yaxis;
   protected boolean autoRepaint = true; // repaint auto
   public boolean autoSetLimits = true;
   protected Color fillColor; // default - can be changed.
   protected final int BOTTOM = 55, HADJ = 35, XOFFSET = 35;
   /**
    * Equals 1/(sqrt(2π)·sd), the density at the mean; it must be recomputed whenever sd changes.
    */
   protected double MultConst; // multiplicative constant for the normal distributions.
   protected int w, h, pinc, lastX, lastY; // these are for drawing
   /**
    * numTicks counts tick intervals, so numTicks + 1 ticks are placed; ndx is the number of
    * decimals in x labels.
    */
   protected int numTicks, ndec, hh, ndx;
   protected Font font;
   protected String title; // title of the graph
   /**
    * sx2p is pixels per x unit and sp2x its inverse; sy2p is pixels per density unit and sp2y its
    * inverse; step is the x distance between ticks.
    */
   protected double sx2p, sp2x, sp2y, sy2p, step = 1;

   public void setMean(double m) {
      mean = m;
      paramChange();
   }
   public double getMean() {
      return(mean);
   }
   public void setSd(double s) {
      // Values of zero or below are ignored, since sd divides both z and the peak constant.
      if (s > 0) {
         sd = s;
         MultConst = 1/(Math.sqrt(2.0*Math.PI)*sd);
         paramChange();
      }
   }
   public double getSd() {
      return(sd);
   }
   public void setShade(boolean b) {
      shade = b;
      if (autoRepaint) repaint();
   }
   public boolean isShade() {
      return(shade);
   }
   public void setShadeBetween(boolean b) {
      shadeBetween = b;
      if (autoRepaint) repaint();
   }
   public boolean isShadeBetween() {
      return(shadeBetween);
   }
   public void setYaxis(boolean b) {
      yaxis = b;
      if (autoRepaint) repaint();
   }
   public boolean isYaxis() {
      return(yaxis);
   }
   public void  setTitle(String st) {
      title = st;
      if(autoRepaint) repaint();
   }
   public String getTitle() {return(title);}
   public void setUpLimit(double up) {
      // range is kept in step with the limits because paint derives pixels per unit from it.
      upLimit = up; range = upLimit - lowLimit;
      if (autoRepaint) repaint();
   }
   public double getUpLimit() {return(upLimit);}
   public void setLowLimit(double low) {
      lowLimit = low; range = upLimit - lowLimit;
      firstTick = lowLimit;
      if (autoRepaint) repaint();
   }
   public double getLowLimit() {return(lowLimit);}

   public void setUpCutoff(double up) {
      upCutoff = up;
      if (autoRepaint)repaint();
   }
   public double getUpCutoff() {
      return(upCutoff);
   }
   public void setLowCutoff(double low) {
      lowCutoff = low;
      if (autoRepaint)repaint();
   }
   public double getLowCutoff() {return(lowCutoff);}
   public void setFillColor(Color c) {fillColor = c;}
   public Color getFillColor() {return(fillColor);}
   /**
    * ticks is stored directly as the interval count, unlike initialize, which subtracts one from
    * its ticks argument.
    */
   public void setLimits(double toLow, double toHi, int ticks) {
      lowLimit = toLow;
      upLimit = toHi; range = upLimit - lowLimit;
      numTicks = ticks;
      firstTick = lowLimit;
      if (autoRepaint) repaint();
   }
   public void setShadedArea(double low, double high) {
      lowCutoff = low; upCutoff = high; shade = true;
      if (autoRepaint) repaint();
   }
   public void setAutoRepaint(boolean b) {autoRepaint = b;}
   public boolean isAutoRepaint() {return(autoRepaint);}

   /**
    * Default is the standard normal on -4 to 4 with 9 ticks, a between-cutoffs band from -4 to 4,
    * and shading off.
    */
   public normDist() {
      initialize(9, -4, 4, 0, 1, -4, 4,true, "Normal Distribution", Color.blue);
   }

   public void initialize(int ticks, double lowL, double upL,double m,double s,
            double lowC, double upC,boolean between,String title,Color shadeColor) {
      ndx = 0;
      yaxis = false;
      shade = false;
      this.title = title;
      fillColor = shadeColor;
      ndec = 0;
      // Converts ticks to intervals: 9 ticks over -4 to 4 give 8 intervals, so step is 1.
      numTicks = ticks - 1;
      pinc = 1;
      sd = s; mean = m; lowLimit = lowL; firstTick = lowLimit; upLimit = upL;
      lowCutoff = lowC; upCutoff = upC; shadeBetween = between;
      range = upLimit - lowLimit;
      w -= 70;
      MultConst = 1/(Math.sqrt(2.0*Math.PI)*sd);
      Ymax = MultConst;
      font = new Font("TimesRoman",Font.PLAIN, 10);
   }

   public void paint(Graphics g) {
      Dimension d = getSize();
      g.setColor(getBackground());
      g.fillRect(0, 0, d.width, d.height);
      g.setColor(g.getColor());
      int xlabel;
      int i1 = 0; // second value for vertical ticks
      String sLabel;
      // 70 pixels of width and BOTTOM pixels of height are kept for margins; hh, h + HADJ, is the
      // baseline pixel row.
      w = getSize().width - 70;
      h = getSize().height - BOTTOM;
      hh = h + HADJ;
      Ymax = MultConst;
      // Example: range 8 over w 400 gives sp2x 0.02 units per pixel and sx2p 50 pixels per unit.
      sp2x = range/w;
      sx2p = 1/sp2x;
      sp2y = Ymax/h;
      sy2p = 1/sp2y;
      g.setColor(Color.black);
      g.setFont(font);
      g.drawLine(XOFFSET,hh, w + XOFFSET, hh); // bottom axis
      FontMetrics fm = g.getFontMetrics(font);
      int ascent = fm.getAscent();
      if (autoSetLimits) step = (upLimit - lowLimit)/numTicks;
      // d1 starts one step below firstTick because the tick loop adds step before each label.
      double d1 = firstTick - step;
      xlabel = (w - fm.stringWidth(title))/2;
      g.drawString(title, XOFFSET + xlabel, ascent + 5);
      if(yaxis) {
            // The first element from intlabels serves as the y tick spacing; looping one spacing
            // past Ymax lets the top tick reach above the peak.
            double[] yl = graphUtilities.intlabels(0, Ymax, 5);
            for(double down = 0; down <= Ymax + yl[0]; down += yl[0]) {
                  i1 =  (int) Math.round(hh - sy2p * down);
                  g.drawLine(XOFFSET - 6, i1, XOFFSET - 3, i1);
                  sLabel = graphUtilities.format(down, 2);
                  g.drawString(sLabel, XOFFSET - fm.stringWidth(sLabel) -8, i1 + ascent/2);
            }
            // The vertical axis runs from the last, highest tick drawn down to the baseline.
            g.drawLine(XOFFSET - 2, i1, XOFFSET - 2, hh);
      }
      if (autoSetLimits) {
         // Decimals rise to 1 for a fractional step or a non-integer sd, and to 2 below 0.05; this
         // block never lowers ndx, so a raised value persists.
         if (step < 1.0) ndx = 1;
         if (Math.floor(sd) != sd) ndx = 1;
         if(step < 0.05) ndx = 2;
      }
      // Pixel offset of the first tick from the left edge; zero when firstTick equals lowLimit.
      double hStart = sx2p * (firstTick - lowLimit);
      int modIt, hBump;
      // label only every modIt-th tick so the labels do not overlap
      hBump = fm.stringWidth(graphUtilities.format(upLimit, ndx));
      // Labels every modIt-th tick: labels 20 pixels wide with ticks 50 pixels apart give
      // ceil(20/48) = 1, every tick, while ticks 12 pixels apart give ceil(20/10) = 2.
      modIt = (int) Math.ceil(hBump/(step * sx2p - 2));
      for (int i = 0; i <= numTicks; i++) {
         d1 += step;
         if (i % modIt == 0){
            xlabel = (int) Math.rint(XOFFSET + sx2p * i * step + hStart);
            sLabel = graphUtilities.format(d1, ndx);
            g.drawLine(xlabel, hh, xlabel, hh  + 4);
            g.drawString(sLabel, xlabel - (int) Math.rint(fm.stringWidth(sLabel)/2f), hh  + ascent + 6);
         }
      }
      // The curve is drawn last so it lies over the axes.
      drawDist(g);
   }

   /**
    * Paints into an off-screen image of the canvas size and copies it in one call, instead of
    * clearing the visible canvas first, so redraws do not flicker.
    */
   public void update(Graphics g) {
      Dimension d = getSize();
      Image iBuff = this.createImage(d.width, d.height);
      Graphics gBuff = iBuff.getGraphics();
      gBuff.setColor(getBackground());
      gBuff.fillRect(0, 0, d.width, d.height);
      gBuff.setColor(g.getColor());
      paint(gBuff);
      gBuff.dispose();
      g.drawImage(iBuff,0,0,this);
   }
   /**
    * With autoSetLimits, mean 100 and sd 15 give limits 40 to 160; otherwise the limits stay as
    * set.
    */
   public void paramChange() {
      if (autoSetLimits) {
         lowLimit = mean - 4 * sd; firstTick = lowLimit;
         upLimit = mean + 4 * sd; range = upLimit - lowLimit;
      }
      if(autoRepaint) repaint();
   }
   public void drawDist(Graphics g) {
      // One pixel above the baseline, the bottom end of each shading line.
      int d1 = hh - 1;
      double dense = getDensity(lowLimit);
      // The polyline starts at pixel column 0 with the density at lowLimit.
      lastY = (int) Math.round(hh - sy2p * dense); lastX = 0;
      int Ly;
        // Each pixel column x maps back to Lx = lowLimit + x·sp2x, so the curve spans the whole x
        // range across w pixels.
        for (int x = pinc; x < w; x += pinc) {
           double Lx = sp2x * x + lowLimit;
           dense = getDensity(Lx);
           Ly =  (int) Math.round(hh - sy2p * dense);
           g.setColor(Color.black);
           g.drawLine(XOFFSET + lastX,lastY,XOFFSET + x,Ly);
           lastX = x; lastY = Ly;
           // Shading is a vertical line from baseline to curve at the column just reached, inside
           // the cutoffs inclusive when shadeBetween, else at or beyond either cutoff.
           if (shade) {
            if (shadeBetween) {
              if (Lx >=  lowCutoff && Lx <= upCutoff) {
                  g.setColor(fillColor);
                  g.drawLine(XOFFSET + lastX, d1, XOFFSET + lastX, Ly);
              }
            }
            else {
              if (Lx <= lowCutoff || Lx >= upCutoff) {
                  g.setColor(fillColor);
                  g.drawLine(XOFFSET + lastX, d1, XOFFSET + lastX, Ly);
              }
           }
         }
        }
   }

   public double getDensity(double x) {
      // For example, one sd from the mean gives exp(-0.5), about 0.607 of the peak.
      double z = (x - mean)/sd;
      return(MultConst * Math.exp( - z * z/2.0));
   }
}
