/*
 * Builds a design matrix from an intercept column plus the columns of x selected by indicates,
 * forms coefficients b from it and y through the matrixUtil routines, and returns b with two sums
 * of squares and the counts prednum-1 and ncases-prednum. The single-array overload first expands
 * one predictor into x, x² and x³ columns.
 */
package RVLS;

public class RegAllTypes {
	
  public static regResults ss(double[] x1, double[] y, int[] indicates) {
	double[][] x = new double[x1.length][3];
	for (int i=0; i<x1.length; i++) {
		x[i][0] = x1[i];
		x[i][1] = x1[i]*x1[i];
		x[i][2] = x1[i]*x1[i]*x1[i];
	}
	return ss(x,y,indicates);
  }
  	
  public static regResults ss(double[][] x, double[] y, int[] indicates) {
    int predLen = x[x.length-1].length;
    if (x.length != y.length) return new regResults(1);
    // Mismatched row counts give result code 1 and a wrong indicates length gives code 2; only
    // entries equal to 1 select a column.
    if (predLen != indicates.length) return new regResults(2);
	int i, j, k;
	int ncases = x.length;
	double[][] xt = matrixUtil.Transpose(x,ncases,predLen);
	i=0;
    for (j=0; j < predLen; j++) {
      if (indicates[j] == 1) i++;
    }
    int prednum = i + 1; // number of inputs plus the intercept
    double[][] x2 = new double[prednum][ncases];
    for (i=0; i < ncases; i++) x2[0][i] = 1;
    j = 1;
    for (k=0; k < predLen; k++) {
      if (indicates[k] == 1) x2[j++]=xt[k];
    }
    double[][] x2t = matrixUtil.Transpose(x2,prednum,ncases);
    double[][] xtxd = matrixUtil.XtY(x2t,x2t,ncases,prednum,prednum);
    double[] xtx = matrixUtil.TwoOne(xtxd,prednum);
    // Packed triangle size plus one: prednum 3 needs 7 slots.
    double[] xtx1 = new double[prednum*(prednum+1)/2+1];
    matrixUtil.syminv(xtx,xtx1,prednum);
    xtxd = matrixUtil.OneTwo(xtx1,prednum);
    double[] w = matrixUtil.Mtv(x2t,y,ncases,prednum);
    double[] b = matrixUtil.Mtv(xtxd,w,prednum,prednum);
    double sreg = 0;
    for (i=0; i < prednum; i++) sreg += w[i]*b[i];
    double ybar = 0;
    // ybar holds the sum of y, so ybar*ybar/ncases is the correction for the mean.
    for (i=0; i < ncases; i++) ybar += y[i];
    double regss = sreg - ybar*ybar/ncases;
    double s = 0;
    for (i=0; i < ncases; i++) s += y[i]*y[i];
    double resss = s - ybar*ybar/ncases;
	return new regResults(regss,resss,b,prednum-1,ncases-prednum);
  }
}
