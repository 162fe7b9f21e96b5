package RVLS;

public class Utility {

  public static String format(double x, int n) {
    // method for rounding x to n decimals
	int i = 1; 
    // n must stay at or below 9. Beyond that, 10^n exceeds int and the cast clamps it.
    int j = (int) Math.pow(10, n);
    double nx = Math.round(x*j);
    x = nx/j;
    String xStr = Double.toString(x);
    i = xStr.length()-xStr.indexOf('.');
    // Pads with trailing zeros to n decimals: format(2.5,3) gives "2.500".
    for (; i < n+1; i++) xStr = xStr+"0"; 
    return xStr;
  }

  public static String sformat(double x, int n) {
    // method for rounding x and producing +/- at beginning for an anova table
    int i = 1; 
    int j = (int) Math.pow(10, n);
    double nx = Math.round(x*j);
    x = nx/j;
    String xStr;
	if (x < -1e-7) xStr = Double.toString(-x);
    else  xStr = Double.toString(x);
    i = xStr.length()-xStr.indexOf('.');
    for (; i < n+1; i++) xStr = xStr+"0"; 
    // The sign is always written: sformat(-1.234,2) gives "-1.23", and 0.5 gives "+0.50".
    if (x < 0) return "-"+xStr;
    else return "+"+xStr;
  }
}
