package RVLS;

import static org.junit.Assert.*;

import org.junit.Test;

public class stemAndLeafTest {
  @Test
  public void stemsLeavesAndMultiplier() {
    // Range 13 with 9 values: rows two units wide, five rows a stem of 10.
    stemAndLeaf s = new stemAndLeaf();
    s.setData(new double[] {21, 8, 9, 10, 11, 12, 13, 18, 8});
    assertEquals("Stem and Leaf Display\n"
        + "     2|1\n     1|8\n     1|\n     1|\n     1|23\n     1|01\n     0|889\n"
        + "\nMultiply stems by 10.0. \n\n ", s.getText());
    s.setData(new double[] {0.12, 0.15, 0.21, 0.33, 0.38});
    assertTrue(s.getText().endsWith("1|2\n\nMultiply stems by 0.1. \n\n "));
  }

  @Test
  public void negativeValuesGetAMinusZeroRow() {
    stemAndLeaf s = new stemAndLeaf();
    s.setTopTitle("T");
    s.setData(new double[] {-21, -14, -6, -2, 3, 7, 15});
    assertEquals("T\n     1|5\n     0|37\n    -0|26\n    -1|4\n    -2|1\n"
        + "\nMultiply stems by 10.0. \n\n ", s.getText());
    // All below zero, with a range under ten that is scaled up.
    s.setData(new double[] {-5.2, -4.1, -3.3, -2.5, -1.0});
    assertEquals("T\n    -1|0\n    -2|5\n    -3|3\n    -4|1\n    -5|2\n"
        + "\nMultiply stems by 1.0. \n\n ", s.getText());
    // Ending at zero, so the top label is taken past the last one.
    s.setData(new double[] {-21, -14, -6, -2, 0});
    assertEquals("T\n     0|0\n    -0|2\n    -0|6\n    -1|4\n    -1|\n    -2|1\n"
        + "\nMultiply stems by 10.0. \n\n ", s.getText());
  }
}
