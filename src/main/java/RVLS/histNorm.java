package RVLS;

import java.awt.Graphics;

/**
 * Histogram that can overlay a normal curve fitted to the binned counts.
 */
public class histNorm extends hist {
  protected boolean norm;


  // draw the histogram and (if norm is set) a normal
  public void paint (Graphics g) {
    super.paint(g);
    if ((norm) && (numSamples > 2)) {
      fitNormal(g);
    }
  }

  public void setNorm(boolean n) {
    norm = n;
    repaint();
  }

  public boolean isNorm() {
    return norm;
  }

  // draw a normal
    private void fitNormal(Graphics g) {
        int xstart, xpos;
        int i;
        int y;
        int y1,y2,t,limit;
        int step, numPoints;
        float[] m;
        float mean, sd, z0, x;
        double z;
        float binWidth;

        limit = rHeight + yoffset2;
        // Bin spacing in data units. Midpoints must be evenly spaced, with at least two bins.
        binWidth=(xdata[1]-xdata[0]);
        xpos = width+gap;
        numPoints = xpos * numInt;

        m = MeanSd();
        step = 5;
        mean = m[1];
        sd = m[2];
        z0 = binWidth/xpos/sd;  // change in z per pixel
        double a = zprob(binWidth/2/sd);
        // Expected count in one bin centred on the mean: the normal mass within half a bin on each
        // side, times numSamples.
        double facS = (0.5 - a) * 2.0 * numSamples;
        // sqrt(1/(2π)) is about 0.39894, so dividing by .3989 below leaves NormalFactor within
        // about 0.01% of facS, the curve's peak.
        double NormalFactor = Math.sqrt(1 / (2.0 * Math.PI)) * facS;
        // scaling
        NormalFactor /= .3989;

        // start of the curve at the left edge of the first bin
        x = xdata[0]-(binWidth/2.0F);
        z = (x-mean)/sd;
        y = (int) Math.min(                               // flatten out if off the scale
                (sv2p*((float)(NormalFactor*Math.exp(-z*z/2)))+inter)+yoffset2 // convert to the canvas y axis
        , limit);
        xstart = xoffset + gap/2;
        t = xstart;

        y1 = y;

        // An sd of 0, as when every sample is in one bin, draws nothing.
        if (sd > 0) {


            // One segment every 5 px across all slots, with z advancing by z0 per pixel.
            for (i = 0; i < numPoints; i += step) {
                z += (step * z0);
                x = (float)(NormalFactor * Math.exp(-z * z / 2));
                y2 = (int)Math.min(
                        (sv2p* x +inter)+yoffset2,
                        limit);

                g.drawLine(t,y1,(t+step),y2);

                t+=step;
                y1=y2;
            }

        }

    }


  /**
   * Within ±7 this gives the standard normal upper-tail probability from a 12-term series. For
   * example, zprob(1) ≈ 0.1587 and zprob(0) = 0.5.
   */
  public double zprob(double z) {
    if (z < -7.0) {
      return 1.0;
    }
    if (z > 7.0) {
      return 0.0;
    }
    double x, y, t;
    boolean neg = z < 0;
    z = Math.abs(z);
    x = Math.sqrt(2.0) / 3.0 * z;
    t = 0.5;
    y = 0;
    for (double i = 0; i < 12; i++) {
      y += Math.exp(-t*t/9.0)*Math.sin(t*x)/t;
      t++;
    }
    y = 0.5 - y / Math.PI;
    if (neg) {
      y = 1.0 - y;

    }
    return y;
  }
  /**
   * Population sd, divided by the count. Midpoints 1 to 5 with counts 1,2,3,2,1 give 9, 3 and
   * about 1.155. A zero count yields NaN.
   */
  float[] MeanSd() { // count, mean and sd of the binned data in xdata and fdata
    float[] c = new float[3];
    int total;
    float sumx, sumxsq;
    sumx = sumxsq = total = 0;

    for (int i = 0;i<numInt;i++) {
      total+=fdata[i];
      sumx+=xdata[i]*fdata[i];
      sumxsq+=xdata[i]*xdata[i]*fdata[i];
    }
    c[0]=total;

    c[1]=sumx/c[0];
    c[2]=(float)Math.sqrt((sumxsq-(sumx*sumx/c[0]))/c[0]);
    return c;
  }
}
