/*
 * Drives the describeData applet without real clicks: it fires the Begin listener, fills the
 * dialog that appears with two labelled columns and accepts it, then checks the statistics table
 * on a visible frame and that the applet kept the raw text.
 */
import static org.junit.Assert.*;

import RVLS.descTexts;

import java.awt.Component;
import java.awt.Frame;
import org.junit.Test;

public class describeDataTest {
  @Test
  public void beginThenAcceptShowsTheStatistics() {
    describeData app = new describeData();
    app.init();
    rawDataFrameTest.act(app.button_Begin, app.button_Begin.getActionListeners()[0]);
    rawDataFrameClosable dialog = (rawDataFrameClosable) rawDataFrameTest.shown(rawDataFrameClosable.class);
    assertNotNull(dialog);
    dialog.textArea1.setText("a b\n1 2\n3 4\n5 9");
    rawDataFrameTest.act(dialog.button1, dialog.button1.getActionListeners()[0]);
    assertFalse(dialog.isVisible());
    descTexts d = null;
    for (Frame f : Frame.getFrames())
      for (Component c : f.getComponents()) if (f.isVisible() && c instanceof descTexts) d = (descTexts) c;
    assertEquals(3, d.dt.length);
    assertEquals("Mean", d.dt[0].LL[2].getText());
    assertEquals("a", d.dt[1].LL[0].getText());
    // Column a holds 1, 3 and 5, so its count is 3, padded to six characters, and its mean is 9/3
    // = 3; column b gives (2+4+9)/3 = 5.
    assertEquals("3     ", d.dt[1].LL[1].getText());
    assertEquals("3.0000", d.dt[1].LL[2].getText());
    assertEquals("b", d.dt[2].LL[0].getText());
    assertEquals("5.0000", d.dt[2].LL[2].getText());
    assertEquals("a b\n1 2\n3 4\n5 9", app.text);
  }
}
