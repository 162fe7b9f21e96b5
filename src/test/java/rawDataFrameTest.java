import static org.junit.Assert.*;

import RVLS.dataFrameInt;
import RVLS.dataSet;
import RVLS.message;

import java.awt.Frame;
import org.junit.Test;

public class rawDataFrameTest {
  dataSet got;
  String text;
  dataFrameInt receiver = new dataFrameInt() {
    public void newData(dataSet ds) { got = ds; }
    public void description(String s, int n) { text = s; }
  };

  @Test
  public void readTextAreaTakesLabelsCountsAndValues() {
    rawDataFrame f = new rawDataFrame(receiver, "");
    dataSet ds = f.readTextArea("height weight\n1.5 60\n\n2 70.5\n");
    assertEquals(2, ds.numLines);
    assertEquals(2, ds.numFactors);
    assertEquals("height", ds.columnLabels.elementAt(0));
    assertEquals("weight", ds.columnLabels.elementAt(1));
    assertArrayEquals(new double[] {1.5, 60}, (double[]) ds.theData.elementAt(0), 0);
    assertArrayEquals(new double[] {2, 70.5}, (double[]) ds.theData.elementAt(1), 0);
    f.dispose();
  }

  @Test
  public void numericHeaderIsDataAndBadRowGivesNull() {
    rawDataFrame f = new rawDataFrame(receiver, "");
    dataSet ds = f.readTextArea("1 2 3\n4 5 6");
    assertEquals(2, ds.numLines);
    assertEquals("var1", ds.columnLabels.elementAt(0));
    assertEquals("var3", ds.columnLabels.elementAt(2));
    assertArrayEquals(new double[] {1, 2, 3}, (double[]) ds.theData.elementAt(0), 0);
    assertNull(f.readTextArea("a b\n1 2\n3\n"));
    message shown = null;
    for (Frame w : Frame.getFrames()) if (w instanceof message && w.isVisible()) shown = (message) w;
    assertNotNull(shown);
    shown.dispose();
    f.dispose();
  }
}
