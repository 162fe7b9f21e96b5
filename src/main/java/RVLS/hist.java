/*
 * Draws a histogram on an AWT canvas. fdata holds bar counts, xdata holds bar midpoints, and f
 * holds the pixel offset of each bar top below yoffset2. setSlopes turns fmax and rHeight into a
 * linear count-to-pixel map (sv2p, iv2p) and its inverse (sp2v, ip2v), so any change to scale,
 * size or bar count is followed by it before painting. paint draws the bars and then drawAxes, and
 * update double-buffers that through an offscreen image. addX, changeDist and the PrepAdd/AdRect
 * pair change counts or draw straight onto the screen; mouse press and drag reach changeDist only
 * when clickable, and release recounts numSamples.
 */
package RVLS;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

public class hist extends Canvas {


	public boolean frame = true;
	/**
	 * Pixels between neighbouring bars; half of it sits before the first bar.
	 */
	protected int gap;
	protected boolean clickable;
    protected boolean drawYaxis = true;
	protected String title;
	protected int numSamples;
	protected double fmax;
	protected Color color;


  /**
   * Pixel offset of each bar top below yoffset2: a zero count gives about rHeight, and a count at
   * fmax gives about zero.
   */
  public  int f[];
  /**
   * Pixels per count, negated from sv2p so it is positive, and used as the height of the block set
   * up by PrepAdd.
   */
  int yinc;

	  final int yoffset = 30;       // space below the bars
	  public final int yoffset2 = 16;  // top of frame
	  public int xoffset = 25;         // offset of left side of  1st bar
	  public int offset2;
	  public int rightMargin = 10;

  int[] fdata;
  /**
   * x, y, width and height of the block that PrepAdd places and AdRect moves.
   */
  int[] mRect;
  /**
   * Rounded count-to-pixel intercept plus one, used by setSlopes and addX when placing bar tops.
   */
  public int inter;
  /**
   * Number of y-axis intervals, and also the step by which fmax is rounded up or grown.
   */
  int yintervals;
  int xaxisDec;
  int rWidth;
  /**
   * Bin found by the last PrepAdd call.
   */
  int theBin;

  /**
   * Width of one bar in pixels, not the width of the canvas.
   */
  public int width;
  public int numInt;
  public int rHeight;
  public double fmin;
  /**
   * Linear maps between pixels and counts: sp2v and ip2v give a count from a pixel offset, and
   * sv2p and iv2p do the reverse.
   */
  public double sp2v, sv2p, ip2v, iv2p;

  float[] xdata;
    boolean top;
    boolean labelXaxis;
    boolean endsOnly = false;
    boolean autoRepaint = true;

    Font font, fontN;
    Label testlabel;



    public void setGap(int gap) {
        this.gap = gap;
        if (autoRepaint) {
            repaint();
        }
    }

    public int getGap() {
        return gap;
    }

    public void setAutoRepaint(boolean repaint) {
        autoRepaint = repaint;
    }

    public boolean getAutoRepaint() {
        return autoRepaint;
    }

    public boolean getDrawYaxis() {
        return drawYaxis;
    }

    public void setDrawYaxis(boolean drawYaxis) {
        this.drawYaxis = drawYaxis;
    }


  public void setClickable(boolean clickable) {
    this.clickable = clickable;
  }

  public boolean isClickable() {
    return clickable;
  }

    public void setEndsOnly(boolean endsOnly) {
      this.endsOnly = endsOnly;
    }
    public boolean getEndsOnly() {
      return endsOnly;
    }

    public void setXaxisDec(int xaxisDec) {
        this.xaxisDec = xaxisDec;
    }

    public int getXaxisDec() {
        return xaxisDec;
    }


  public void setTitle(String title) {
    this.title = title;
    if (autoRepaint) {
      repaint();
    }
  }

  public String getTitle() {
    return title;
  }

  public void setNumSamples(int numSamples) {
    this.numSamples = numSamples;
  }

  public int getNumSamples() {
    return numSamples;
  }

  public void setFmax(double fmax) {
    this.fmax = fmax;
    // The maximum also becomes the tick count, truncated, so setFmax(20) gives 20 intervals of one
    // count each.
    yintervals = (int) fmax;
    setSlopes();
    if (autoRepaint) {
      repaint();
    }
  }

  public double getFmax() {
    return fmax;
  }

  public void setColor(Color color) {
    this.color = color;
  }

  public Color getColor() {
    return color;
  }



  public void clear() {
    for(int i = 0; i < numInt; i++) {
      fdata[i] = 0;
    }
    // Passing the zeroed fdata back with inc false resets fmax to yintervals and refreshes f.
    setData(fdata, numInt, false);
    numSamples = 0;
  }

  /**
   * Only the midpoints and numInt change here; fdata and f keep their length, so data should hold
   * one value per existing bar.
   */
  public void setData(float[] data) {
    numInt = data.length;
    xdata = new float[numInt];
    for(int i = 0; i < numInt; i++) {
      xdata[i] = data[i];
    }
    if (autoRepaint) {
      repaint();
    }
  }





  public void setMidPoints(float[] midPoints) {
    int size = midPoints.length;

    // A new bar count reallocates every array, so earlier counts are lost.
    if (numInt != size) {
      newNumInt(size);
    }

    xdata = new float[numInt];
    for(int i = 0; i < numInt; i++) {
      xdata[i] = midPoints[i];
    }
    if (autoRepaint) {
      repaint();
    }
  }

  public float[] getMidPoints() {
    return xdata;
  }

  public void setFreq(int[] freq) {
    setData(freq, freq.length, false);
  }

  public int[] getFreq() {
    return fdata;
  }

  public void setFreqAndMidPoints(int[] freq, float[] midPoints) {
    // Repaint is held off so the two setters draw once. Midpoints go first because a changed count
    // in setFreq would reallocate xdata again, so both arrays should have the same length.
    boolean oldRepaint = autoRepaint;
    setAutoRepaint(false);
    setMidPoints(midPoints);
    setFreq(freq);
    setAutoRepaint(oldRepaint);
    repaint();
  }

  public void setData(int[] data, int limit, boolean inc) {
    int maxic = 0;
    if (numInt != limit) {
      newNumInt(limit);
    }
    // fmax restarts at yintervals on each call, so the scale can shrink as well as grow.
    fmax = yintervals;
    for(int i = 0; i < limit; i++) {
      if (inc) {
        fdata[i] += data[i];
      } else {
        fdata[i] = data[i];
      }
      if (fdata[i] > maxic) {
        maxic = fdata[i];
      }
    }
    // Rounds the largest count up past the next multiple of yintervals: with yintervals 5, a
    // maximum of 12 or of 10 gives 15, while a maximum of 5 leaves fmax at 5.
    if (maxic > fmax) {
      fmax = (Math.floor(maxic / yintervals) * yintervals) + yintervals;
    }
    setSlopes();
    for (int i=0; i < numInt; i++)
      f[i] = (int) Math.round(fdata[i]*sv2p+iv2p);
    if (autoRepaint) {
      repaint();
    }
  }

 /**
  * Example with fmin 0, fmax 5 and rHeight 100: sv2p is -20 and iv2p is 100, so a count of 3 sits
  * 40 pixels below yoffset2, yinc becomes 20 and inter becomes 101. It also recounts numSamples
  * from fdata, so callers need not keep that total themselves.
  */
 void setSlopes() {
    sp2v = (fmax - fmin)/(-rHeight);
    ip2v = (fmax+ fmin)/2 - sp2v*rHeight/2;
    sv2p=1/sp2v;
    iv2p = (rHeight/2)-sv2p*(fmax+fmin)/2;

    yinc=(int)Math.round(sv2p);   //Used for updates as they happen
    yinc = -yinc;
    inter=(int)Math.round(iv2p)+1;

    numSamples=0;
    for (int i=0; i < numInt; i++) {
      numSamples += fdata[i];
      f[i] = (int) (fdata[i]*sv2p+inter);
    }
  }
  public void setFrame(boolean value) {
    frame = value;
  }
  public boolean getFrame() {
    return frame;
  }


  /**
   * Called from the constructor; allocates arrays for the given number of bars, copies the data
   * and derives the layout from the w by h size.
   */
  void initialize(String title, float[] mpoints, int[] freq, int intervals, boolean top, int w, int h, int yin, boolean click, boolean labelXaxis, int gap) {
    font = new Font("TimesRoman", Font.PLAIN, 12);
    fontN = new Font("TimesRoman", Font.PLAIN, 9);

    this.title = title;
    this.labelXaxis = labelXaxis;
    xaxisDec = 0;
    this.clickable = click;
    yintervals = yin;
    numSamples = 0;
    this.top = top;
    this.gap = gap;
    numInt = intervals;
    f = new int[numInt];
    mRect = new int[4];
    mRect[0] = 0;
    mRect[1] = 0;
    mRect[2] = width;
    mRect[3] = 0;
    fdata = new int[numInt];
    xdata = new float[numInt];
    fmin = 0;
    fmax = 0;
    boolean oneBar = initDataLoop(numInt, freq, mpoints);


    // fmax starts as the largest count. It becomes yintervals when every count is zero, gains 5
    // when every bar is equal, and is then raised to at least yintervals.
    if (fmax == 0) {
      fmax = yintervals;
    } else if (oneBar == true) {
      fmax = fmax + 5;
    }


    if (fmax < yintervals) {
      fmax = yintervals;
    }

    rWidth = w;

    // With the default width of 200: (200 - 25 + 0 - 10) / 5 gives bars 33 pixels wide, and the
    // division drops any remainder.
    width = (rWidth - xoffset + offset2 - rightMargin) / numInt;

  // With height 100 the plot area is 100 - 16 - 30 = 54 pixels tall.
  rHeight = h-yoffset2-yoffset;
  setSlopes();

  }


  /**
   * Builds a demo chart of five bars with counts 1, 2, 3, 2, 1; the largest count, 3, is below
   * yintervals, so the scale runs to 5.
   */
  public hist() {
    int numInt = 5;
    float[] midPoints = {1f, 2f, 3f, 4f, 5f};
    int[] freq = {1, 2, 3, 2, 1};
    String title = "";
    int yintervals = 5;
    boolean top = true;
    int rWidth = 200;
    int rHeight = 100;
    boolean clickable = false;
    boolean labelXaxis = true;
    int gap = 0;
    color = Color.black;


    initialize(title, midPoints, freq, numInt, top, rWidth, rHeight, yintervals, clickable, labelXaxis, gap);
    addMouseListener(new SymMouse(this));

    addMouseMotionListener(new SymMouseMotion(this));
  }

public void paint(Graphics g) {
  int    i, xstart;
  int    xpos;
  g.setFont(font);

  // Bars start half a gap past xoffset and step by width+gap; each one is filled from its top down
  // to yoffset2+rHeight.
  xstart = gap/2 + xoffset + offset2;
  xpos = width+gap;
  g.setColor(Color.black);

  g.drawString(title, xoffset+4, 12);
  g.setColor(color);
  for (i=0; i < numInt; i++) {
    g.fillRect(xstart, f[i] + yoffset2        //Draw
    , width, rHeight-f[i]);
    xstart += xpos;
  }


    // Draw axes and scale
  drawAxes(g);
  if (frame) {
    g.drawRect(0, 0, getBounds().width-1, getBounds().height-1);
  }

 }

  /**
   * Copies counts and midpoints, widens fmin and fmax to the data and adds to numSamples. It
   * returns true when every count equals the first, and needs freq and midPoints to hold the given
   * number of values.
   */
  boolean initDataLoop(int intervals, int[] freq, float[] midPoints) {
    boolean oneBar = true;
    for (int i=0; i < intervals; i++) {
      fdata[i] = freq[i];
      xdata[i] = midPoints[i];
      fmin = Math.min(fmin,fdata[i]);
      fmax = Math.max(fmax,fdata[i]);
      numSamples += fdata[i];
      if (fdata[i] != fdata[0]) {
        oneBar = false;
      }
    }
    return oneBar;
  }

  /**
   * Reallocates the arrays for a new bar count, discarding counts and midpoints, and recomputes
   * the layout from the canvas's current size.
   */
  void newNumInt(int intervals) {

    fdata = new int[intervals];
    f = new int[intervals];
    xdata = new float[intervals];
    numInt = intervals;
    Dimension dim = getSize();
    rHeight = dim.height - yoffset2 - yoffset;
    width = (dim.width - xoffset + offset2 - rightMargin) / numInt;
    setSlopes();
  }

  /**
   * Keeps bar width and plot height in step with the component's size whenever layout resizes it.
   */
  public void setBounds(int x, int y, int w, int h) {
    super.setBounds(x, y, w, h);
    rHeight = h - yoffset2 - yoffset;
    width = (w - xoffset + offset2 - rightMargin) / numInt;
    setSlopes();
  }

  public void setRightMargin(int m) {
    rightMargin = m;
    width = (getBounds().width - xoffset + offset2 - rightMargin) / numInt;
    setSlopes();
  }

  /**
   * bin is a bin index and is not range-checked. When a count reaches fmax the scale grows by
   * one yintervals step. setSlopes then recounts numSamples, so it is incremented only in the
   * other branch.
   */
  public void addX(int bin) {
    Graphics g;
    fdata[bin]++;
    f[bin] = (int) Math.round(fdata[bin]*sv2p+inter);
    if (fdata[bin] >= fmax) {
      fmax = fmax + yintervals;
      setSlopes();
    } else {
      numSamples++;
    }

    g = getGraphics();
    // Before the chart is displayed there is nothing to draw on; paint shows the counts later.
    if (g != null) {
      update(g);
      g.dispose();
    }
  }

  public void drawAxes(Graphics g) {   //y axis
    // The pixel row of the x axis, which is the bottom of the plot area.
    int axisLength = rHeight + yoffset2;


    int axbar, brkSpace,brkEnd, ybar;
    int tinc;
    String yAxis;
    boolean drawAxisLabel=false;
    int maxDigitWidth;
    double yincr;

    g.setColor(Color.black);

    g.setFont(font);
    FontMetrics f=g.getFontMetrics(font);
    FontMetrics fN=g.getFontMetrics(fontN);

    int desc=f.getAscent()/2;

    axbar=xoffset-gap/2;        // origin of y axis
    brkSpace=axbar;
    brkEnd=brkSpace-4;

    g.drawLine(axbar-1, axisLength,axbar-1, 11 ); //y axis
    // drawYaxis and top only control ticks and labels; the axis line above is always drawn.
    if (drawYaxis) {
      // tinc is the rounded label step: with fmax 15 and yintervals 5 the ticks are 3 counts
      // apart, labelled 0, 3, up to 15.
      tinc = (int) Math.round(fmax / yintervals);
      yincr = fmax/yintervals;

      brkSpace=tinc*yintervals;

      ybar=yoffset2+rHeight;

      // Every tick is labelled only when the tick spacing, less 4 pixels, exceeds the font's
      // maximum ascent; otherwise only even ticks get a label.
      if (Math.abs((int)Math.rint(yincr*sv2p))-4 > f.getMaxAscent()) {
        drawAxisLabel = true;
      }
      if (top) {
        for (int i=0; i <= yintervals; i++) {
          // With fmax above fmin, sv2p is negative, so ticks climb from the x axis as i grows.
          ybar=(int)Math.round(i*(sv2p)*yincr+rHeight+yoffset2);
          g.setColor(Color.lightGray); //tick marks

          // A short grey tick from 2 to 4 pixels left of the axis.
          g.drawLine(axbar-2, ybar, brkEnd, ybar);   //Bars to left of y axis

          g.setColor(Color.black);


          yAxis = (i*tinc)+" ";

          maxDigitWidth = 3+f.stringWidth(yAxis);

          if ((drawAxisLabel)||(i%2==0)) {
            g.drawString(yAxis, axbar-maxDigitWidth, (ybar+desc)); //y axis labels
          }
        }

      }
    }
    //X axis
    int xstart,xpos;

    xstart = gap/2 + xoffset + offset2;
    xpos = width+gap;

    // Starts one step back so the loop's first increment lands on the first bar's left edge.
    xstart-=xpos; // so we can draw first line
    int by = axisLength+4;
    int yLabel=by+6;  // y value for X axis label


    g.setFont(fontN);

    int xLabelRight=0;
    for (int i=0; i < numInt; i++) {
      xstart += xpos;

      if ((labelXaxis) && ( (!endsOnly) || (i==0) || (i==numInt-1) )) {
        String val;

        val = format(xdata[i], xaxisDec);
        int labelWidth = fN.stringWidth(val);
        // Centres the label under its bar.
        int wOffset = 1 + (xpos-labelWidth)/2;

        // A label is skipped if it would start within 3 pixels of the right end of the last label
        // drawn, which keeps crowded labels apart.
        if (xstart + wOffset -3 > xLabelRight) {
          g.drawString(val,  xstart + wOffset,yLabel);  //index values
          xLabelRight = xstart + wOffset + labelWidth;
        }
      }
      g.setColor(Color.lightGray);
      g.drawLine(xstart, axisLength, xstart, by);
      g.setColor(Color.black);
    }
    // A closing tick at the right edge of the last bar, then the baseline from the y axis to it.
    xstart += xpos;
    g.setColor(Color.lightGray);
    g.drawLine(xstart, axisLength, xstart, by);
    g.setColor(Color.black);
    g.drawLine(axbar-1, axisLength, xstart, axisLength);

  }


  /** Format a double in a specific decimal format with decimals places
   * (width being the number of decimal places
   * Note: rounding is performed.
   * @param f number
   * @param width number of decimal places
   * @return string of number
   */
  public static String format(double f, int width) {
    // Examples: format(-3.14159, 2) scales to 314 and splits it into "-3.14"; format(0.05, 3)
    // gives 50, padded to ".050" and then "0.050"; a value that rounds to 0 gives "0." followed by
    // zeros.
    String sign;

    if (f < 0) {
      sign = "-";
    } else {
      sign = "";
    }
    String val;
    if (width == 0) {
      val = (int) Math.rint(Math.abs(f)) + "";
    } else {
      int i= (int) Math.rint(Math.pow(10, width) * Math.abs(f));

      if (i == 0) {
        val = "0.";
        for (int j=0; j < width; j++) {
          val += "0";
        }
      } else {
        val = "" + i;

        int len = val.length();
        // Fewer digits than decimal places means the value is below 1 and needs zeros right after
        // the point.
        if (len < width) {
          val = ".";
          for (int j=0; j < (width-len); j++) {
            val += "0";
          }
          val += i;
        } else {
          val = val.substring(0, len-width) + "." + val.substring(len-width);
        }
      }
    }
    // Adds a zero when nothing comes before the point.
    if (val.indexOf(".") == 0) {
      val = "0" + val;
    }
    return sign + val;
  }

  /**
   * Sets the clicked bar to the count at the pointer's height and redraws only that bar straight
   * on screen; numSamples is left for the mouse release to recount.
   */
  public void changeDist(int x, int y) {
    int inc = width+gap;
    Graphics g=getGraphics();
    g.setColor(color);
    // Integer division maps x to a bar index; the range check below drops points outside the bars.
    int bin = (x-xoffset+offset2-gap/2)/(inc);
    int h;

    if ((bin >= 0) && (bin < numInt)) {
      // Pointer heights above the plot count as its top, and with fmin 0 the added 5 pixels keep
      // the result at or below fmax. Example with fmax 5 and rHeight 54: a click 25 pixels below
      // yoffset2 gives h 30 and a count of ceil(30 * -5/54 + 5) = 3.
      h = Math.max(y,yoffset2) -yoffset2+5;
      // Clicks below the x axis give negative values, clamped to zero.
      fdata[bin] = Math.max(0, (int) Math.ceil(h * sp2v + ip2v));
      f[bin] = (int) (fdata[bin]*sv2p + inter);
      int xstart = gap/2 + xoffset + offset2 + bin*inc;
      g.fillRect(xstart, (f[bin]+yoffset2),width, rHeight-f[bin]);
      // Clears the area above the new bar top, in case the bar shrank.
      g.clearRect(xstart, yoffset2, width, Math.min(f[bin],rHeight));
    }
    g.dispose();
  }

  /**
   * Paints into a fresh offscreen image of the canvas size and copies it in one step, which avoids
   * the flicker of AWT's default clear-then-paint.
   */
  public void update(Graphics g) {
    Dimension d = getSize();
    Image offScreen = createImage(d.width,d.height);
    Graphics offscreen = offScreen.getGraphics();

    offscreen.setColor(getBackground());
    offscreen.fillRect(0, 0, d.width, d.height);
    offscreen.setColor(g.getColor());
    paint(offscreen);
    offscreen.dispose();
    g.drawImage(offScreen,0,0,this);
  }

  /**
   * Erases the block at its old place, moves it h pixels down and draws it again; callers step it
   * after PrepAdd.
   */
  public void AdRect(int h, Graphics g) {
    g.clearRect(mRect[0], mRect[1], mRect[2],mRect[3]);
    mRect[1] += h;

    g.fillRect(mRect[0], mRect[1], mRect[2],mRect[3]);
  }

  /**
   * Overrides Component.getWidth, so callers get the width of one bar rather than of the canvas.
   */
  public int getWidth() {
    return width;
  }

  /**
   * Finds the bin of mpoint from the spacing of the first two midpoints, taken as even, so at
   * least two are needed: with midpoints 1 to 5, start is 0.5 and 2.7 falls in bin 2. It places a
   * block one count tall just above the plot over that bar and returns the bar's top offset less
   * yinc as the distance to move it.
   */
  public int PrepAdd(double mpoint) {
    float incv = xdata[1]-xdata[0];
    double start = xdata[0]-(incv/2.0F);
    theBin = (int) Math.floor((mpoint-start)/incv);
    int xstart = xoffset + offset2 + theBin*(width+gap) + gap/2;
    mRect[0] = xstart;
    mRect[2] = width;
    mRect[3] = yinc;
    mRect[1] = yoffset2-mRect[3];
    return f[theBin]-yinc;
  }

  public void setWidth(int w) {
    width = w;
    setSlopes();
  }

  void hist_MousePressed(MouseEvent event) {
    if (clickable) {
      changeDist(event.getX(), event.getY());
    }
  }

  void hist_MouseDragged(MouseEvent event) {
    if (clickable) {
      changeDist(event.getX(), event.getY());
    }
  }

  /**
   * Recounts numSamples after any drag edits, whether or not the chart is clickable.
   */
  public void hist_MouseReleased(MouseEvent event) {
    numSamples = 0;
    for(int i = 0; i < numInt; i++) {
      numSamples += fdata[i];
    }
    repaint();
  }

  /**
   * Forwards press and release only when the event comes from the chart the adapter was built for.
   */
  static class SymMouse extends MouseAdapter {
    private hist adaptee;

    public void mouseReleased(MouseEvent event) {
      Object object = event.getSource();
      if (object == adaptee) {
        adaptee.hist_MouseReleased(event);
      }
    }

    public void mousePressed(MouseEvent event) {
      Object object = event.getSource();
      if (object == adaptee) {
        adaptee.hist_MousePressed(event);
      }
    }

    SymMouse(hist adaptee) {
      this.adaptee = adaptee;
    }
  }

  static class SymMouseMotion extends MouseMotionAdapter {
    private hist adaptee;

    public void mouseDragged(MouseEvent event) {
      Object object = event.getSource();
      if (object == adaptee) {
        adaptee.hist_MouseDragged(event);
      }
    }

    SymMouseMotion(hist adaptee) {
      this.adaptee = adaptee;
    }
  }
}
