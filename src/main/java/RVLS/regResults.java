package RVLS;

/**
 * What RegAllTypes.ss returns. error is 0 for a fit, 1 when the row counts differ and 2 when
 * indicates does not match the predictor count. rsq holds the regression sum of squares in data
 * units, not a proportion, and resss the sum of squares of y about its mean; df1 and df2 are the
 * regression and residual degrees of freedom, and b the coefficients, intercept first.
 */
public class regResults {
  public int error;
  public double rsq, resss;
  public double[] b;
  public int df1, df2;

  public regResults(int error) {
    this.error = error;
    }

  public regResults(double regss, double resss, double[] b, int df1, int df2) {
    rsq = regss;
    this.resss = resss;
    this.b = b;
    this.df1 = df1;
    this.df2 = df2;
    }
}
