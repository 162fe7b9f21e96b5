/*
 * Shows a binomial distribution as blue vertical bars over the normal curve with the same mean Np
 * and sd sqrt(Npq), reusing normDist's axes and curve drawing. setParams computes every bar
 * probability and finds the integer range LP..HP where the curve or a bar is at least one pixel
 * tall. It then sets x limits half a unit beyond that range, so bars sit at integer centres.
 * initialize replaces the caller's settings with p 0.5, 8 trials, a y axis and fixed limits. b,
 * nper and B compute single and summed binomial probabilities.
 */
package RVLS;

import java.awt.Color;
import java.awt.Graphics;

public class normalApprox extends normDist {
    double p; int N; private int LP, HP; double[] binProbs;

    public int getHp() {
        return HP;
    }

    public int getLp() {
        return LP;
    }
    public void initialize(int ticks, double lowL, double upL,double m,double s,
               double lowC, double upC,boolean between,String title,Color shadeColor) {
         super.initialize(ticks,lowL,upL,m,s,lowC,upC,between,"", Color.lightGray);
         setParams(0.5, 8);
         LP = 0; HP = 8; firstTick = 0; setYaxis(true);
         autoSetLimits = false;
         ndx = 0;
   }
   public void setParams(double prob, int trials) {
      // Invalid arguments leave all state unchanged; p must lie strictly between 0 and 1 and
      // trials must be at least 1.
      if ((trials < 1) || (prob <= 0) || (prob >= 1)) return;
      N = trials; p = prob;
      setMean(N * p);
      double q = 1 - p;
      double sdev = Math.sqrt(N * p * q);
      // From here setSd does not repaint, and the flag is not restored, so later setters on this
      // object skip their repaints too.
      autoRepaint = false;
      setSd(sdev);
      binProbs = new double[N + 1];
      // Ymax starts 0.1 above the normal peak and grows to the tallest bar if that is higher.
      Ymax = 1/(Math.sqrt(2.0 * Math.PI) * sdev) + 0.1;

      for (int i = 0; i <= N; i++) {
         binProbs[i] = b(p,N,i);
         Ymax = Math.max(Ymax,binProbs[i]);
      }
      hh  = this.getSize().height - BOTTOM + HADJ;
      if (hh > 0) {
          sy2p = hh/Ymax;
          LP = -2;
          while (LP <= N && (int) Math.round(sy2p * getDensity(LP)) <= 0) LP++;
          int k2;
          for (k2 = 0; k2 <= N; k2++)
              if ((int) Math.round(sy2p * binProbs[k2]) > 0) break;
          LP = Math.min(LP,k2);
          HP = N + 2;
          while (HP >= 0 && (int) Math.round(sy2p * getDensity(HP)) <= 0) HP--;
          for (k2 = N; k2 >= 0; k2--)
              if ((int) Math.round(sy2p * binProbs[k2]) > 0) break;
          HP = Math.max(HP,k2);
      }
      else { // no drawing height available yet
         LP = 0; HP = N;
      }
      double lowL = LP - 0.5, upL = HP + 0.5;
      // Example: LP 0 and HP 8 give limits -0.5 to 8.5 and k = 9; firstTick 0 and numTicks 8 then
      // put ticks on 0 through 8.
      int k = (int) (upL - lowL);
      setLimits(lowL, upL,k);
      firstTick = LP; numTicks = k - 1;
      repaint();
   }
   public void paint(Graphics g) {
      super.paint(g);
      int x;
      int y;
      for (int k = LP; k <= HP; k++) {
         // Values outside 0..N have no bar probability and would index past binProbs.
         if ((k < 0) || (k > N)) continue;
         x = (int) Math.rint((k - lowLimit)/sp2x + XOFFSET);
         y =  (int) Math.round(hh - sy2p * binProbs[k]);
         g.setColor(Color.blue);
         g.drawLine(x,y,x,hh);
      }
   }

    /**
     * Binomial probability C(n,k)·p^k·q^(n-k); for p 0.5, n 8 and k 4 it is 70/256, about 0.273.
     */
    public double b(double p,int n,int k) {
        double q = 1 - p;
        double Pr = Math.pow(p,k);
        double Qr = Math.pow(q,n - k);
        double v = nper(n,k) * (Pr * Qr);
        return(v);
    }

    public double nper(int n,int r) {
    /*    This calculates the number of combinations of n things taken r at a time
    */
        int d = n + 1;
        double j1 = 1;
        int r1 = Math.min(r,n - r);
        for (int j = 1; j < r1 + 1; j++) {
            // Multiplies by (n+1-j)/j up to the smaller of r and n-r; for n 8 and r 3: 8, then 28,
            // then 56.
            j1 = j1 * (d - j)/j;
        }
        return(j1);
    }

    public double B(int k1, int k2, double prob, int trials) {
        double B1 = 0;
        // Bounds are clamped to 0..trials, so an empty or out-of-range span sums to zero.
        int km = Math.max(k1,0);
        int km1 = Math.min(k2,trials);
        for (int k = km; k <= km1; k++) {
            B1 += b(prob, trials, k);
        }
        return(B1);
    }
    public double B(int k1, int k2) {
        return(B(k1,k2, p, N));
    }

    public int getN() {
        return N;
    }

    public double getP() {
        return p;
    }

    /**
     * Each setter keeps the other parameter and recomputes everything through setParams.
     */
    public void setN(int numObs) {
        setParams(p, numObs);
    }
    public void setP(double prob) {
        setParams(prob, N);
    }
}
