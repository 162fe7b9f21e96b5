package RVLS;

/**
 * Descriptive statistics of one named data set, in the order descTexts shows them.
 */
public class desc {
  public String name;
  double[] data;

  public desc(String name, double[] data) {
    this.name = name;
    this.data = data;
    }

  /**
   * N, mean, median, trimean, minimum, maximum, 25th and 75th percentiles, sd (N-1), sem, skew and
   * kurtosis (excess, so 0 for a normal).
   */
  public double[] getStats() {
    int N = data.length;
    double[] s = data.clone();
    Sort.sort(s);
    double sum = 0;
    for (int i=0; i<N; i++) sum += s[i];
    double mean = sum/N;
    double ss = 0;
    for (int i=0; i<N; i++) ss += (s[i]-mean)*(s[i]-mean);
    double sd = Math.sqrt(ss/(N-1));
    double m3 = 0, m4 = 0;
    for (int i=0; i<N; i++) {
      double z = (s[i]-mean)/sd;
      m3 += z*z*z;
      m4 += z*z*z*z;
      }
    double median = percentile(s,50);
    double p25 = percentile(s,25);
    double p75 = percentile(s,75);
    double[] z = { N, mean, median, (p25+2*median+p75)/4, s[0], s[N-1], p25, p75,
                   sd, sd/Math.sqrt(N), m3/N, m4/N-3 };
    return z;
    }

  /**
   * The P-th percentile of sorted s, at rank P/100*(N+1), interpolated between neighbours and
   * held to the minimum and maximum.
   */
  double percentile(double[] s, double P) {
    int N = s.length;
    double r = P/100*(N+1);
    if (r <= 1) return s[0];
    if (r >= N) return s[N-1];
    int k = (int) Math.floor(r);
    return s[k-1]+(r-k)*(s[k]-s[k-1]);
    }
}
