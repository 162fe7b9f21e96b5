/*
 * Static helpers that convert between z scores and cumulative normal probabilities, both held to z
 * in [-7, 7].
 */
package RVLS;

public class zdist {

  /**
   * Being declared void, this is an ordinary method, not a constructor.
   */
  public  void zdist() {
   }

  // Inverse of the cumulative z distribution, clamped to [-7, 7].
  public static synchronized double zinv(double p) {

    double t, x;

    if (p >= 1.0) return  7.0;
    if (p <= 0.0) return -7.0;

    // Folds p into its smaller tail, with x holding the sign of the result.
    if (p < 0.5) {
      t = p; x = -1.0;
    } else {
      t = 1.0 - p; x = 1.0;
    }
    t = Math.sqrt(-2.0 * Math.log(t));

    // rational approximation of the tail quantile

    x *= t - (2.515517 + t * (0.802853 + t * 0.010328)) /
             (1.0 + t * (1.432788 + t * (0.189269 + t * 0.001308)));

    return x;
  }

  // Computes the cumulative z-distribution function = prob(variate<z)
  public static synchronized double zprob(double z) {

    int i, negative;
    double best, h, k, sum;

    if (z < -7.0) return 0.0;
    if (z >  7.0) return 1.0;
    // Works on |z|: negative z keeps the lower tail 0.5 - sum/π, and z = 0 gives 0.5.
    negative = z < 0.0 ? 1 : 0; z = Math.abs(z);
    sum = 0.0;
    h = Math.sqrt(2.0) / 3.0 * z;
    k = 0.5;

    for (i = 0; i <= 11; i++) {
      sum += Math.exp(-k * k / 9.0) * Math.sin(k * h) / k;
      k += 1.0;
    }

    best = 0.5 - sum / Math.PI;
    best = negative == 0 ?
           1.0 - best : best;

    return best;

  }
}
