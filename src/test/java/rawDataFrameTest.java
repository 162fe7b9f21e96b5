/*
 * Tests rawDataFrame by calling its parser directly and firing its controls' listeners. A receiver
 * records the last data set handed on, the description text and the number of newData calls. The
 * shown and act helpers are also used by describeDataTest.
 */
import static org.junit.Assert.*;

import RVLS.dataFrameInt;
import RVLS.dataSet;
import RVLS.message;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import org.junit.Test;

public class rawDataFrameTest {
  dataSet got;
  String text;
  int calls;
  /**
   * JUnit makes a fresh instance for each test method, so calls starts at zero in every test.
   */
  dataFrameInt receiver = new dataFrameInt() {
    public void newData(dataSet ds) { got = ds; calls++; }
    public void description(String s, int n) { text = s; }
  };

  @Test
  public void readTextAreaTakesLabelsCountsAndValues() {
    rawDataFrame f = new rawDataFrame(receiver, "");
    // The first line is not numeric, so it supplies the labels, and the blank line is skipped,
    // leaving two data rows.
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
    // A short row or a value that is not a number yields null and opens a message frame, which is
    // closed so later lookups do not find it.
    assertNull(f.readTextArea("a b\n1 2\n3\n"));
    Frame shown = shown(message.class);
    assertNotNull(shown);
    shown.dispose();
    assertNull(f.readTextArea("a b\n1 x\n"));
    shown = shown(message.class);
    assertNotNull(shown);
    shown.dispose();
    f.dispose();
  }

  static Frame shown(Class<?> c) {
    for (Frame f : Frame.getFrames()) if (f.isVisible() && c.isInstance(f)) return f;
    return null;
  }

  static void act(Object source, java.awt.event.ActionListener l) {
    // The listener runs at once on this thread, so its effects can be checked as soon as act
    // returns.
    l.actionPerformed(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, ""));
  }

  @Test
  public void clearCopyAndPaste() {
    rawDataFrame f = new rawDataFrame(receiver, "abc");
    f.textArea1.select(1, 2);
    act(f.menuItem1, f.menuItem1.getActionListeners()[0]);
    // Selecting 1 to 2 copied "b"; with the caret at the end, pasting appends it to give "abcb".
    f.textArea1.select(3, 3);
    act(f.menuItem2, f.menuItem2.getActionListeners()[0]);
    assertEquals("abcb", f.textArea1.getText());
    act(f.button2, f.button2.getActionListeners()[0]);
    assertEquals("", f.textArea1.getText());
    f.dispose();
  }

  @Test
  public void cancelAndCloseBoxHandOnNullWithTheText() {
    rawDataFrameClosable f = new rawDataFrameClosable(receiver, "x\n1");
    f.setVisible(true);
    // A non-null placeholder lets assertNull prove that newData was called with null rather than
    // not called.
    got = new dataSet(0, 0, null, null);
    act(f.button3, f.button3.getActionListeners()[0]);
    assertEquals(1, calls);
    assertNull(got);
    assertEquals("x\n1", text);
    assertFalse(f.isVisible());
    f = new rawDataFrameClosable(receiver, "y\n2");
    f.setVisible(true);
    got = new dataSet(0, 0, null, null);
    f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
    assertEquals(2, calls);
    assertNull(got);
    assertEquals("y\n2", text);
    assertFalse(f.isVisible());
  }
}
