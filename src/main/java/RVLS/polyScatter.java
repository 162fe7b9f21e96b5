/*
 * Extends a scatter plot with optional overlays: a horizontal line at the y mean, and fitted
 * quadratic and cubic curves. setData fits both polynomials by least squares on powers of X. It
 * caches each curve's pixel row for every pixel column from px0 to pxf. paint then joins those
 * cached points, clipped to the plot area. The cached arrays start out null, so setData must run
 * before a curve is drawn.
 */
package RVLS;

import java.awt.Color;
import java.awt.Graphics;

public class polyScatter extends scatter {
   int[] yq, yc; Color meanColor, quadColor, cubicColor; boolean drawMean, quad, cubic;
   public void setMeanLine(boolean b, Color col) {
      drawMean = b; meanColor = col; repaint();
   }
   public void setQuadratic(boolean b, Color col) {
      quad = b; quadColor = col; repaint();
   }
   public void setCubic(boolean b, Color col) {
      cubic = b; cubicColor = col; repaint();
   }
   public void setData(double[] X, double[] Y) {
      super.setData(X, Y);
      int c, d, n = X.length;
      c = 3;
      double xx, mu[][], qcoeff[], qMat[], s;
      // Each row holds 1, x, x² and x³; both fits share these rows, and the quadratic uses
      // coefficients 0 to 2.
      mu = new double[n][];          // calculate yquad points
      for (int i = 0; i < n; i++) {
         mu[i] = new double[c + 1];
         mu[i][0] = 1;
         mu[i][1] = X[i]; mu[i][2] = X[i] * X[i];
         mu[i][3] = X[i] * X[i] * X[i];
      }
      qMat = matrixUtil.TwoOne(matrixUtil.XtY(mu,mu, n, c, c),c);
      double[] qi = new double[(c * (c + 1))/2 + 1];
      matrixUtil.syminv(qMat,qi,c);
      qcoeff = matrixUtil.MvMult(matrixUtil.OneTwo(qi,c),matrixUtil.Mtv(mu,Y,n,c),c,c);
      int CC = 0;
      yq = new int[pxf - px0 + 1];
      // One entry per pixel column, so index CC equals x - px0 and the array has pxf - px0 + 1
      // entries.
      for (int x = px0; x <= pxf; x++) {
         xx = Lx.transformToValue(x);
         s = qcoeff[0] + qcoeff[1] * xx + qcoeff[2] * xx * xx;
         yq[CC] = (int) Math.rint(Ly.transform(s));
         CC++;
      }
      // cubic fit uses all four columns
      d = 4;
      qMat = matrixUtil.TwoOne(matrixUtil.XtY(mu,mu,n,d,d),d);
      qi = new double[(d * (d + 1))/2 + 1];
      matrixUtil.syminv(qMat,qi,d);
      qcoeff = matrixUtil.MvMult(matrixUtil.OneTwo(qi,d),matrixUtil.Mtv(mu,Y,n,d),d,d);
      CC = 0;
      yc = new int[pxf - px0 + 1];
      for (int x = px0; x <= pxf; x++) {
         xx = Lx.transformToValue(x);
         s = qcoeff[0] + qcoeff[1] * xx + qcoeff[2] * xx * xx +
          qcoeff[3] * xx * xx * xx;
         yc[CC] = (int) Math.rint(Ly.transform(s));
         CC++;
      }

      repaint();
   }
   public void paint(Graphics g) {
      super.paint(g);
      if (drawMean) {
         int y = (int) Math.rint(Ly.transform(getYmean()));
         g.setColor(meanColor);
         g.drawLine(px0,y,pxf,y);
      }
      // xx indexes the cached arrays; the first segment runs from px0 to itself and has zero
      // length.
      int x, x1 = px0, y1, xx = 0;
      if (quad) {
         y1 = yq[0];
         g.setColor(quadColor);
         // Clipping keeps a curve that leaves the y range inside the plot frame; the clip stays in
         // force for the cubic as well.
         g.clipRect(px0, py0, pxf - px0, pyf - py0);
         for(x = px0; x <= pxf; x++) {
            g.drawLine(x1,y1,x,yq[xx]);
            x1 = x; y1 = yq[xx];
            xx++;
         }
      }
      x1 = px0; xx = 0;
      if (cubic) {
         y1 = yc[0];
         g.setColor(cubicColor);
         g.clipRect(px0, py0, pxf - px0, pyf - py0);
         for(x = px0; x <= pxf; x++) {
            g.drawLine(x1,y1,x,yc[xx]);
            x1 = x; y1 = yc[xx];
            xx++;
         }
      }
   }
}
