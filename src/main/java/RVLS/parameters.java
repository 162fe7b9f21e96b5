/*
 * Supplies a fixed RGB background colour, building a new Color each call.
 */
package RVLS;

import java.awt.Color;

public class parameters {
  parameters() { }

  public static Color getBackGroundColor() {
    return new Color(255,255,204);
  }
}
