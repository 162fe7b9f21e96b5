package RVLS;

import java.awt.FontMetrics;
import java.awt.Graphics;

public class Yaxis {

  Yaxis() {}

  public static void drawYaxis(int y1, int y2, int x, double[] ylabel, 
		                       int digits, Graphics g) {
    /* Draw a y-axis from y1 to y2 in pixels at pixel position x.  
	 * ylabel contains the values at the tick marks, digits 
	 * is the number of digits to round the labels to, and g is the 
	 * Graphics area */
    FontMetrics fm = g.getFontMetrics(g.getFont());
    // After the swap, y1 is the larger pixel value, the bottom, which ylabel[0] maps to.
    if (y1 < y2) {  
	  int tmp = y1; 
	  y1 = y2;
	  y2 = tmp;
	}
    int textHeight = fm.getAscent();  // for use later
    LT Ly = new LT(ylabel[0],ylabel[ylabel.length-1],y1,y2);
    int[] yl = Ly.ItransformArray(ylabel);
    int ya = textHeight/2;
    g.drawLine(x,yl[0],x,yl[yl.length-1]);       
    String ylstr="";
    for (int i=0; i < yl.length; i++) {
      String temp = graphUtilities.format(ylabel[i]-.0000001,digits);
	  g.drawLine(x-5,yl[i],x,yl[i]);
	  // Repeated label text is drawn only once.
	  if (!temp.equals(ylstr)) g.drawString(temp,x-7-fm.stringWidth(temp)-2,yl[i]+ya);
      ylstr=temp;
    }
  }

  public static double[] ticks(double ymin, double ymax, int y1, int y2, 
		                       Graphics g) {
    /* This routine breaks up the plotting range for a scatterplot.  
	 * ymin and ymax are the min and max values of the y-axis to plot, 
	 * y1 and y2 are the pixel positions of the plot area, and g is the 
	 * current Graphics area. */
    FontMetrics fm = g.getFontMetrics(g.getFont());
    int textHeight = fm.getAscent();
    // Asks for at most 10 intervals, and fewer when labels would be closer than textHeight+12
    // pixels: 200 pixels at ascent 12 gives 8.
    double[] Y = intlabels(ymin,ymax,Math.min(10,(y1-y2)/(textHeight+12)));
    // rint absorbs floating drift in the count: 0 to 10 in steps of 2 gives 6 ticks.
    int numtic = (int) Math.rint((Y[2]-Y[1])/Y[0]) + 1;
    double[] result = new double[numtic];
    double value = Y[1];
    for (int i = 0; i < numtic; i++) {
      result[i] = value;
      value += Y[0];
    }
    return result;
  }

  public static  synchronized double[] intlabels(double ymin, double ymax, int k) {
    double[] result = new double[3];
    double intervalWidth = intervals(ymax-ymin,k);
    result[0] = intervalWidth;
    double margin = 0;
    // The ends snap outward to multiples of the width, so the ticks cover ymin..ymax.
    result[1] = Math.floor((ymin-margin)/intervalWidth)*intervalWidth;
    result[2] = Math.ceil((ymax+margin)/intervalWidth)*intervalWidth;
	return result;
  }

  public static synchronized double intervals(double range, int k) {
    /* method for computing reasonable tick labels and the appropriate
     * precision to display.  range is the range of values.  Look for
     * range/intw(j) where j varies from 0 to 3
     * Reasonable values are 2<(number of intervals)<=25  
     * k is the preferred number of intervals.  */
    double num;
    int[] div = new int[4];
    double[] intw = new double[4];
    // 0.4342945 is log10(e), so num is 10^floor(log10(range)). A range of 37 gives widths 1, 2, 5
    // and 10, which split it into 38, 19, 8 and 4. The range must be positive.
    num = Math.pow(10.,Math.floor(Math.log(range)*.4342945));
    intw[3] = num;
    intw[2] = num/2.;
    intw[1] = num/5.;
    intw[0] = num/10.;
    for (int i=0; i<4; i++) {
      div[i] = (int) (Math.floor(range/intw[i]) + 1);
    }
    // intw[0] is the fallback even outside 2..25. The others win only if they fall in (2,25] and
    // lie closer to k.
    int diff = Math.abs(k - div[0]);
    int j = 0;
    for (int i = 1; i < 4; i++) {
      if (div[i] <= 25 & div[i] > 2) {
        int newdiff = Math.abs(k - div[i]);
        if (newdiff < diff) {
          diff = newdiff;
          j = i;
		}
      }
    }
	return intw[j];
  }

}
