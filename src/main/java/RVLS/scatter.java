package RVLS;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * Scatter plot on a canvas. setData takes rounded axis bounds from the data and fixes the plot area
 * (px0..pxf across, py0..pyf down) from the current size; Lx and Ly map data to pixels, larger y
 * drawn higher.
 */
public class scatter extends Canvas {
  double[] X, Y;
  double[] xl, yl; // {step, lower bound, upper bound} of each axis
  public int px0, pxf, py0, pyf;
  public LT Lx, Ly;
  Font font = new Font("TimesRoman", Font.PLAIN, 10);

  public scatter() {
    setSize(300,250);
    }

  public void setData(double[] X, double[] Y) {
    this.X = X;
    this.Y = Y;
    double xmin = X[0], xmax = X[0], ymin = Y[0], ymax = Y[0];
    for (int i=1; i<X.length; i++) {
      xmin = Math.min(xmin,X[i]);
      xmax = Math.max(xmax,X[i]);
      ymin = Math.min(ymin,Y[i]);
      ymax = Math.max(ymax,Y[i]);
      }
    xl = graphUtilities.intlabels(xmin,xmax,5);
    yl = graphUtilities.intlabels(ymin,ymax,5);
    // room on the left and below for the tick labels
    px0 = 45;
    pxf = getSize().width-15;
    py0 = 15;
    pyf = getSize().height-30;
    Lx = new LT(xl[1],xl[2],px0,pxf);
    Ly = new LT(yl[1],yl[2],pyf,py0);
    repaint();
    }

  public double getYmean() {
    double sum = 0;
    for (int i=0; i<Y.length; i++) sum += Y[i];
    return sum/Y.length;
    }

  public void paint(Graphics g) {
    if (X == null) return;
    g.setColor(Color.black);
    graphUtilities.plotAxes(g,px0,pxf,pyf,py0,xl[1],xl[2],yl[1],yl[2],font,Lx,Ly,
                            xl[0],yl[0],decimals(xl[0]),decimals(yl[0]),false);
    for (int i=0; i<X.length; i++)
      g.drawOval(Lx.Itransform(X[i])-2,Ly.Itransform(Y[i])-2,4,4);
    }

  // decimals a tick label needs for steps of size step: 0.5 needs 1, 0.05 needs 2
  int decimals(double step) {
    return Math.max(0,(int) Math.ceil(-Math.log(step)*.4342945-1e-9));
    }
}
