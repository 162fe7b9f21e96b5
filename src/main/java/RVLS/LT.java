/*
 * Holds a linear map y = slope*x + intercept and applies it to single values or arrays. The map is
 * built either from a slope and intercept or from two pairs of points. The I-prefixed methods
 * round the result to int with Math.rint, and transformToValue inverts the map.
 */
package RVLS;

public class LT {
	double slope;
	double intercept;
	
	public LT(double x1, double x2, double y1, double y2) {
	// two reference points instead of slope and intercept.
		slope = (y2-y1)/(x2-x1);
		// Intercept is the mean of y1 and y2 minus slope times the mean of x1 and x2. For example,
		// x 0..10 mapped to y 100..0 gives slope -10 and intercept 100. x1 must differ from x2.
		intercept = (y2+y1)/2 - slope*(x2+x1)/2;
	}
	public LT(double slope, double intercept) {
			this.intercept = intercept;
			this.slope = slope;
	}
	public double transform(double data) {
		return slope*data+intercept;
	}
	public int Itransform(double data) {
		return (int)Math.rint(slope*data+intercept);
	}
	public double transformToValue(int data) {
		return (data-intercept)/slope;
	}
	public double[] transformArray (double[] values) {
		int n = values.length;
		double[] transValues = new double[n];
		for (int i=0; i<n; i++) {
			transValues[i] = slope*values[i]+intercept;
		}
		return transValues;
	}
	public int[] ItransformArray (double[] values) {
		int n = values.length;
		int[] transValues = new int[n];
		for (int i=0; i<n; i++) {
			transValues[i] = (int)Math.rint(slope*values[i]+intercept);
		}
		return transValues;
	}
	public double[] transformArray (double[] values, int n) {
		double[] transValues = new double[n];
		for (int i=0; i<n; i++) {
			transValues[i] = slope*values[i]+intercept;
		}
		return transValues;
	}
	/**
	 * Only the first n values are mapped, so n must not exceed values.length.
	 */
	public int[] ItransformArray (double[] values, int n) {
		int[] transValues = new int[n];
		for (int i=0; i<n; i++) {
			transValues[i] = (int)Math.rint(slope*values[i]+intercept);
		}
		return transValues;
	}
}
