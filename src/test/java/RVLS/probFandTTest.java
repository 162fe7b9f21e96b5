/*
 * Checks probF, probT and probChi against table critical values and checks that Finv inverts
 * probF. It also checks zdist's zprob and zinv, including their clamping beyond ±7.
 */
package RVLS;

import static org.junit.Assert.*;

import org.junit.Test;

public class probFandTTest {
  @Test
  public void probFAgainstTablesInEachParityBranch() {
    // Each F case reaches one parity branch, as labelled. The table values are rounded, hence the
    // tolerance of 1e-3.
    assertEquals(0.05, probFandT.probF(3.48, 4, 10), 1e-3); // df1 even
    assertEquals(0.01, probFandT.probF(7.56, 2, 10), 1e-3);
    assertEquals(0.05, probFandT.probF(3.71, 3, 10), 1e-3); // df1 odd, df2 even
    assertEquals(0.05, probFandT.probF(5.41, 3, 5), 1e-3); // both odd
    assertEquals(0.05, probFandT.probF(161.4, 1, 1), 1e-3);
    // probT is two-tailed and symmetric: t = ±2.228 with 10 df gives 0.05 either way.
    assertEquals(0.05, probFandT.probT(2.228, 10), 1e-3);
    assertEquals(0.05, probFandT.probT(-2.228, 10), 1e-3);
  }

  @Test
  public void probChiForSmallEvenOddAndLargeDf() {
    // A chi-square of 0 leaves the whole distribution above it, so the probability is 1.
    assertEquals(1, probFandT.probChi(0, 3), 0);
    assertEquals(0.05, probFandT.probChi(3.841, 1), 1e-3);
    assertEquals(0.05, probFandT.probChi(5.991, 2), 1e-4);
    assertEquals(0.05, probFandT.probChi(9.488, 4), 1e-3);
    assertEquals(0.05, probFandT.probChi(11.070, 5), 1e-3);
    assertEquals(0.01, probFandT.probChi(23.209, 10), 1e-3);
    // The 600 df case covers large df.
    assertEquals(0.05, probFandT.probChi(658.09, 600), 1e-3);
  }

  @Test
  public void finvUndoesProbF() {
    assertEquals(3.0, probFandT.Finv(probFandT.probF(3.0, 4, 10), 4, 10), 1e-3);
    assertEquals(5.5, probFandT.Finv(probFandT.probF(5.5, 3, 7), 3, 7), 1e-3);
    assertEquals(161.45, probFandT.Finv(0.05, 1, 1), 0.01);
  }

  @Test
  public void zprobAndZinv() {
    // zdist.zprob gives the lower tail: 1.96 gives 0.975. histNorm.zprob returns the upper tail
    // instead.
    assertEquals(0.975, zdist.zprob(1.96), 1e-4);
    assertEquals(0.05, zdist.zprob(-1.645), 1e-4);
    assertEquals(0.5, zdist.zprob(0), 1e-9);
    assertEquals(1.96, zdist.zinv(0.975), 1e-3);
    assertEquals(-2.326, zdist.zinv(0.01), 1e-3);
    assertEquals(0.8, zdist.zinv(zdist.zprob(0.8)), 1e-3);
    // Beyond ±7, zprob returns exactly 1 or 0, and zinv of 1 or 0 returns ±7.
    assertEquals(1, zdist.zprob(7.5), 0);
    assertEquals(0, zdist.zprob(-7.5), 0);
    assertEquals(7, zdist.zinv(1), 0);
    assertEquals(-7, zdist.zinv(0), 0);
  }
}
