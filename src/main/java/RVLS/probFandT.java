package RVLS;

/**
 * Tail probabilities for F, t and chi-square, and an inverse F found by search.
 */
public class probFandT {
    public static double probF(double x, int df1, int df2) {
    // returns the probability of F, given the numerator and denominator df
        double Z;
        int upper = 0;  // upper is a switch: set to 1 if calculating the probability of the high end
        // The series is chosen by df parity. When df2 is even, the dfs are swapped, 1/x is used,
        // and upper = 1 takes the complement.
        if (Math.floor(df1/2) * 2 == df1) Z = probFEven(df1,x,df2,upper); // df1 is even
        else if (Math.floor(df2/2) * 2 == df2) Z = probFEven(df2,1/x,df1,1); // df2 is even
        else Z = probFOdd(df1,x,df2,upper); // both are odd.
        // Negative rounding results are clamped to 0.
        return(Math.max(Z,0));
    }

    static double probFEven(int df1, double x, int df2, int upper) {
        // Maps F into (0, 1). With df1 = 2, x = 1 and df2 = 2 this gives 0.5, and Z = 0.5^1 = 0.5,
        // the upper tail.
        double x1 = df1 * x/(df1 * x + df2);
        double LnX = Math.log(x1);
        double Lcoeff = Math.log(1 - x1) * df2/2;
        double coeff;
        double Z = 0;
        // Terms below exp(-78.4), about 1e-34, are dropped.
        if (Lcoeff > -78.4) Z = Math.exp(Lcoeff);
        double S = 0;
        if (df1 != 2) {
          int tt = df1/2 - 1;
          for (int i = 1; i <= tt; i++) {
              coeff = 2 * i;
              // S accumulates the log of each series coefficient, so every term is formed in log
              // space.
              S += Math.log(df2 + coeff - 2) - Math.log(coeff) + LnX;
              if (S + Lcoeff > -78.4) {
                Z = Z + Math.exp(S + Lcoeff);
              }
          }
        }
        if (upper == 1) Z = 1 - Z;
        return(Z);
    }

    static double probFOdd(int df1, double xin, int df2, int upprob) {
      // both df are odd; upprob is not used here
      int m, m2;
      double k, p;
      double x1 = (df1 * xin)/(df1 * xin + df2);
      double x01 = Math.sqrt(x1);
      double Lx0 = Math.log(x01);
      double Lx1 = Math.log(Math.sqrt(1 - x1));
      double theta = x01/Math.sqrt(-x01 * x01 + 1);
      // D is the arcsine of sqrt(x1).
      double D = Math.atan(theta);
      double Z = 1 - 2 * D/Math.PI;
      double SS = 0;
      if (df2 != 1) {
         double Lz = Math.log(2 * x01/Math.PI);
         Z -= Math.exp(Lz + Lx1);
         if (df2 != 3) {
            m = (int) Math.floor((df2 - 3)/2);
            for (int k2 = 1; k2 <= m; k2++) {
               k = 2 * k2 + 1;
               SS += Math.log((k - 1)/k);
               p = SS + Lx1 * k + Lz;
               if (p > -78.4) {
                  Z -= Math.exp(p);
               }
            }
         }
      }
      if (df1 != 1) {
         double S = SS;
         if (df2 > 1) {
            S += Math.log(df2 - 1);
         }
         double x1n1 = S + (Math.log(2/Math.PI) + Lx0 + Lx1 * df2);
         if (x1n1 > -78.4) {
           Z += Math.exp(x1n1);
         }
         if (df1 != 3) {
            m2 = (int) Math.floor((df1 - 3)/2);
            S = 0;
            for (int k2 = 1; k2 <= m2; k2++) {
               k = k2 * 2 + 1;
               S += Math.log((df2 + k - 2)/k);
               p = S + Lx0 * (k - 1) + x1n1;
               if (p > -78.4) {
                  Z += Math.exp(p);
               }
            }
         }
      }
      return(Z);
    }

    public static double probT(double t, int df) {
    // returns the probability of a t statistic, given df degrees of freedom.
    // uses a call to probF to do the actual calculation
    // probF will return the probability of the *square* of t, given 1 and df degrees of freedom.
      return(probF(t*t, 1, df));
    }

    public static double probChi(double x, int df) {
    // this will return the probability of chi given df degrees of freedom
      double A3 = 0;
      double T = 1.7e-38;
      double pi2 = 2.5066282746310007; // square root of 2 * pi
      // Returns 1 for x = 0 before any term is formed.
      if (x == 0) return (1);
      double Chi = Math.exp(-x/2.0);
      switch (df) {
          // One df uses the two-tailed normal; two df use exp(-x/2) exactly.
          case 1: return 2 * (1 - zdist.zprob(Math.sqrt(x)));
          case 2: return Chi;
          default: {
            double h = Math.sqrt(x);
            double x1 = 1/pi2 * Chi;
            int even, m;
            double z, term;
            if (df % 2 == 0) {
                even = 1;
                z = x1;
                m = (df - 2)/2; // number of terms in the sum
                term = x1;
            }
            else {
                even = 0;
                z = 0;
                m = (df - 1)/2;
                term = x1/h;
            }
            // The series is used only when the leading term is at least 1.7e-38 and df ≤ 500;
            // otherwise the Wilson-Hilferty cube-root approximation is used.
            if (term >= T && df <= 500) {
                double tail = 1 - zdist.zprob(h);
                int x2;
                if (even == 1) x2 = 2;
                else x2 = 1;
                for (int i = 1; i <= m; i++) {
                    term = term * x/x2;
                    x2 += 2;
                    z += term;
                }
                // Multiplying by pi2 cancels the 1/sqrt(2π) factor in x1.
                if (even == 1) return pi2 * z;
                return 2 * (tail + z);
            }
            // cube-root normal approximation for large df or tiny terms
            return 1 - zdist.zprob((Math.pow(x/df, 1.0/3.0) - 1 + 2.0/(9.0 * df))
                    * Math.sqrt(9.0 * df/2.0));
          }
      }
    }

    /**
     * Three-point search: the best of 1, 4 and 7 becomes the centre and the spacing halves 16
     * times, to about 4.6e-5. Later moves sum to less than the first spacing, so while the top
     * point's tail is above p the spacing is doubled first, and the answer stays in reach.
     */
    public static double Finv(double p, int df1, int df2) {
    // returns the F given the p, by a binary search
        double[] F = new double[3];
        int n = 0;
        double delta = 3.0;
        int middle = 1;
        F[0] = 1;
        F[1] = 4;
        F[2] = 7;
        for (int k = 0; k < 40 && probF(F[2], df1, df2) > p; k++) {
            delta *= 2.0;
            F[0] = F[1] - delta;
            F[2] = F[1] + delta;
        }
        for (int j = 0; j < 16; j++) {
            // Starts above any possible difference, so the first point is always accepted.
            double  difin = 5.0;
                for (int i = 0; i < 3; i++) {
               double dif = Math.abs(p - probF(F[i], df1, df2));
               if (dif < difin) {
                  difin = dif;
                  n = i;
               }
            }
            // The best point becomes the centre, index 1.
            F[middle] = F[n];
            delta /= 2.0;
            F[0] = F[middle] - delta;
            F[2] = F[middle] + delta;
        }
        return(F[n]);
    }
}
