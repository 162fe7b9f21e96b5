package RVLS;

import static org.junit.Assert.*;

import org.junit.Test;

public class twoanovTest {
  @Test
  public void twoByThree() {
    // Cell means 2 5 8 / 3 4 11, each cell +/-1: SSA 3, SSB 104, SSAB 8, SSE 12 on 6 df.
    double[][][] d = {{{1, 3}, {4, 6}, {7, 9}}, {{2, 4}, {3, 5}, {10, 12}}};
    twoanov t = new twoanov();
    t.setData(d);
    for (int i = 1; i <= 3; i++) {
      assertEquals(3, t.getSSA(i), 1e-9);
      assertEquals(104, t.getSSB(i), 1e-9);
    }
    assertEquals(8, t.getSSAB(), 1e-9);
    assertEquals(115, t.getSSG(), 1e-9);
    assertEquals(12, t.getSSE(), 1e-9);
    assertEquals(6, t.getdE());
    assertEquals(1.5, t.get_F_A(1), 1e-9);
    assertEquals(26, t.get_F_B(1), 1e-9);
    assertEquals(2, t.get_F_AB(), 1e-9);
    // With 2 numerator df, p = (df2/(df2+2F))^(df2/2).
    assertEquals(27.0 / 125, t.get_P_AB(), 1e-6);
    assertEquals(27.0 / 24389, t.get_P_B(1), 1e-6);
    assertArrayEquals(new double[] {2, 5, 8, 3, 4, 11}, t.getMeanAB(), 1e-9);
    // Unbalanced cells: the marginal means are means of the observations, not of the cell means.
    t.setData(new double[][][] {{{10}, {10, 12, 14}, {8}}, {{20, 22}, {18}, {20}}});
    assertArrayEquals(new double[] {10.8, 20}, t.getMeanA(), 1e-9);
    assertArrayEquals(new double[] {52.0 / 3, 13.5, 14}, t.getMeanB(), 1e-9);
  }

  @Test
  public void otherShapesAreNotAnalysed() {
    twoanov t = new twoanov();
    t.setData(new double[][][] {{{1, 2}, {3, 4}}, {{5, 6}, {7, 9}}});
    assertEquals(0, t.getSSG(), 0);
    assertEquals(0, t.getSSAB(), 0);
    assertEquals(1, t.get_P_A(1), 0);
  }
}
