/*
 * Generates X values and residuals once, then returns Y as slope times X plus intercept plus
 * residual. X is rescaled so its root mean square deviation about mean equals sd, and the
 * residuals so that theirs equals seEst. The setters rescale these arrays in place instead of
 * drawing new values.
 */
package RVLS;

public class genBivariate {
  double mean;
  double sd;
  double slope;
  double seEst;
  double inter;
  int N;
  double[] e;
  double[] X;
  boolean zcode = false;
  boolean sdzCode = false;

  public genBivariate(int N0, double Mean, double SD, double Slope, double Inter, double SEest) {
    mean = Mean;
    sd = SD;
    slope = Slope;
    inter = Inter;
    seEst = SEest;
    N = N0;
    e = new double[N];
    X =  new double[N];
    double sumX=0;
    double sumX2=0;
    double sume=0;
    double sume2=0;
    int N2 = N/2;
    for (int i=0; i<N2; i++) {
      X[i] = Math.random();
      e[i] = Math.random();
      sumX += X[i];
      sumX2 +=X[i]*X[i];
      sume += e[i];
      }
    double emean = sume/(N2);
    // Negating X and copying the centred residuals into the second half gives both halves equal
    // squares, which is why sume2 is doubled.
    for (int i=0; i<N2; i++) {

      X[i+N2] = -X[i];
      sumX2 += X[i]*X[i];
      e[i] -= emean;
      e[i+N2] = e[i];
      sume2 += e[i]*e[i];
      }
    sume2 *= 2;
    double rootX2  = Math.sqrt(sumX2/N);
    double roote2 = Math.sqrt(sume2/N);
    double xScale = sd/rootX2;
    double eScale = seEst/roote2;
    for (int i=0; i<N; i++) {
      X[i] *= xScale;
      X[i] += mean;
      e[i] *= eScale;
      }
    }

  public double[] getY() {
    double[] Y = new double[N];
    if (!zcode) {
      for (int i=0; i<N; i++) Y[i] = slope*X[i] + inter+e[i];
      }
    else {
      for (int i=0; i<N; i++) Y[i] = slope*X[i] + inter;
      }
    return Y;
    }

  public double[] getX() {
    return X;
    }

  public void setSeEst(double SEest) {
    if (SEest>0) {
      // Rescaling by the ratio keeps the same residual pattern, so changing seEst from 2 to 4
      // doubles each residual. A non-positive value only sets zcode, so getY leaves out the
      // residuals while they and seEst stay unchanged.
      double z = SEest/seEst;
      for (int i=0; i<N; i++) e[i]*=z;
      zcode=false;
      seEst = SEest;
      }
    else {
      zcode = true;
      }
    }

  public void setSlope(double Slope) {
    slope = Slope;
    }

  public double getsd() {
    return sd;
    }

  public void setsd(double SD) {
    if (SD<=0) SD = 0.0001;
    double z = SD/sd;
    for (int i=0; i<N; i++) X[i] = (X[i]-mean)*z + mean;
    sd = SD;
    }
}
