/*
 * Static plotting helpers: plotAxes draws axes, ticks and labels, placing ticks at positions from
 * lx.transform and ly.transform and labelling them with format. intervals picks a round tick step
 * for a range, and intlabels widens a range to multiples of that step.
 */
package RVLS;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class graphUtilities {

  public static void plotAxes(Graphics g, int minX, int maxX, int minY, int maxY,
                        double minx, double maxx, double miny, double maxy,
                        Font F,LT lx, LT ly, double dx, double dy, int decx, int decy,
                        boolean graphType
                        ) {
    // After this swap miny holds the larger value and the pixel bounds are swapped to match, so
    // the y loop runs upward from maxy.
    if (maxy>miny) {
      double xtop = miny;
      miny = maxy;
      maxy = xtop;
      int btemp = minY;
      minY = maxY;
      maxY = btemp;
      }
    g.setFont(F);

    FontMetrics FM = g.getFontMetrics(F);
    int FH = FM.getAscent();

    g.drawLine(minX,maxY,maxX,maxY);
    if (!graphType) g.drawLine(minX,minY,minX,maxY);
    int tickBot = maxY+3;
    int tickLeft = minX-3;
    int labelY = tickBot+FH+2;
    // right edge of the last x label drawn; overlapping labels are skipped
    int lastRight = 0;
    for (double i=minx; i<=maxx; i+=dx) {
      int x = (int)Math.rint(lx.transform(i));
      g.drawLine(x,maxY,x,tickBot);
      String M = format(i,decx);
      int half = FM.stringWidth(M)/2;
      // A label is skipped if it would start within 2 pixels of the previous label's right edge,
      // but its tick stays: 40-wide labels at x=100 and x=130 give 108, which is not past 120.
      if (x-half-2>lastRight) {
        g.drawString(M,x-half,labelY);
        lastRight = x+half;
        }
      }

    if (!graphType) {
      for (double i=maxy; i<=miny; i+=dy) {
        int x = (int)Math.rint(ly.transform(i));
        g.drawLine(minX,x,tickLeft,x);
        String M = format(i,decy);
        g.drawString(M,tickLeft-FM.stringWidth(M)-2,x+FH/2);
        }


      g.drawLine(minX,minY,maxX,minY);
      g.drawLine(maxX,minY,maxX,maxY);
      }

    } //end plotAxes

  public static synchronized double[] intlabels(double min,double max, int maxlabs) {
    double[] z = new double[3];
    double range = max-min;
    z[0] = intervals(range,maxlabs);
    double buffer = 0;
    z[1] = Math.floor((min-buffer)/z[0])*z[0];
    z[2] = Math.ceil((max+buffer)/z[0])*z[0];
    return z;
    }

  public static synchronized double intervals(double range, int thresh) {
    // 0.4342945 is 1/ln 10, so exp is floor(log10(range)), and a range of 37 gives steps of 1, 2,
    // 5 and 10.
    double exp = Math.floor(Math.log(range)*.4342945);
    double[] IV = new double[4];
    int[] NI = new int[4];
    IV[3] = Math.pow(10,exp);
    IV[2] = IV[3]/2;
    IV[1] = IV[3]/5;
    IV[0] = IV[3]/10;
    for (int i=0; i<4; i++) NI[i]=(int)(Math.floor(range/IV[i])+1);
    // For a range of 37 and a thresh of 10, the label counts are 38, 19, 8 and 4, and step 5 is
    // nearest. A later step wins only if it gives 3 to 25 labels.
    int smallestdif = Math.abs(thresh-NI[0]);
    int choice = 0;
    for (int i=1; i<4; i++) {
      int ndif = Math.abs(thresh-NI[i]);
      if ((NI[i]<=25) && (NI[i]>2) && (ndif<smallestdif)) {
        choice = i;
        smallestdif = ndif;
        }
      }
    return IV[choice];
    }

  public static String format(double zOld, int dec) {
    /**note, this relies on rint */
    String z;
    double zNew;
    String sign;
    if (zOld<0) {
      sign = "-";
      zNew = Math.abs(zOld);
      }
    else {
      sign = "";
      zNew = zOld;
      }
    if (dec==0)
      z = String.valueOf((long)Math.rint(zNew));
    else {
      // The value becomes a whole count of the last decimal place and the point is put back in:
      // 0.05 with dec 3 gives 50, then .050, then 0.050.
      z = String.valueOf((long)Math.rint(Math.pow(10,dec)*zNew));
      if (z.equals("0")) {
        sign = "";
        z = "0.";
        for (int i=0; i<dec; i++) z += "0";
        }
      else {
        int Z = z.length();
        if (Z<dec) {
          String z2 = ".";
          for (int i=0; i<dec-Z; i++) z2 += "0";
          z = z2 + z;
          }
        else {
          z = z.substring(0, Z-dec) + "." + z.substring(Z-dec);
          }
        }
      }
    if (z.indexOf(".")==0) z = "0" + z;
    if (!z.equals("0")) z = sign + z;
    return z;
    }


}
