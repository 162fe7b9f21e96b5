/*
 * descTexts is shown in a visible Frame first, because it measures its text on a displayed
 * component.
 */
package RVLS;

import static org.junit.Assert.*;

import java.awt.Frame;
import org.junit.Test;

public class descTextsTest {
  @Test
  public void showsTheTwelveStatistics() {
    double[] data = {10, 1, 4, 2, 3};
    Frame f = new Frame();
    descTexts d = new descTexts();
    f.add(d);
    f.setSize(300, 400);
    f.setVisible(true);
    d.setData(new desc[] {new desc("x", data)});
    // The sorted data are 1,2,3,4,10. The quartiles sit at ranks 1.5 and 4.5, giving 1.5 and 7,
    // and the trimean is (1.5+2*3+7)/4 = 3.625.
    String[] want = {"x", "5     ", "4.0000", "3.0000", "3.6250", "1.0000", "10.0000", "1.5000",
                     "7.0000", "3.5355", "1.5811", "0.8146", "-1.2157"};
    assertEquals(2, d.dt.length);
    assertEquals("Kurtosis", d.dt[0].LL[12].getText());
    for (int i = 0; i < want.length; i++) assertEquals(want[i], d.dt[1].LL[i].getText());
    // getStats sorts a clone, so the caller's array keeps its order.
    assertArrayEquals(new double[] {10, 1, 4, 2, 3}, data, 0);
    f.dispose();
  }
}
