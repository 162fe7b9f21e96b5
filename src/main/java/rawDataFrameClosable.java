/*
 * Extends the data-entry frame with a Cancel button and handling of the window's close box. Both
 * close the frame and then pass null to the dataFrameInt's newData, followed by whatever text was
 * typed. Its own SymAction repeats the parent's routing and adds button3. The constructor attaches
 * it to button3 only, so the other controls keep the parent's listener.
 */
import RVLS.dataFrameInt;
import RVLS.dataSet;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class rawDataFrameClosable extends rawDataFrame {
  Button button3 = new Button();
  public rawDataFrameClosable( dataFrameInt dfi, String s ) {
    super(dfi, s);
    button3.setLabel("Cancel");
    button3.setBounds(202,361,99,38);
    add(button3);
    SymAction lSymAction = new SymAction();
    button3.addActionListener(lSymAction);
    addWindowListener(new SymWindow(this));
  }
  class SymAction implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      Object object = event.getSource();
      if ( object == button1 ) button1_ActionPerformed(event);
      else if ( object == button2 ) button2_ActionPerformed(event);
      else if ( object == menuItem1 ) menuItem1_ActionPerformed(event);
      else if ( object == menuItem2 ) menuItem2_ActionPerformed(event);
      else if ( object == button3 ) button3_ActionPerformed(event);
    }
  }
  /**
   * The frame is hidden and disposed before the callbacks run, so the receiver already finds it
   * closed.
   */
  void button3_ActionPerformed(ActionEvent event) {
    dataSet ds = null;
    setVisible(false); //hide the Frame
    dispose(); //free the system resources
    an.newData(ds);
    an.description(textArea1.getText(),2);
  }
  /**
   * Static, so it keeps the frame in a field and forwards only events whose source is that frame.
   */
  static class SymWindow extends WindowAdapter {
    private rawDataFrameClosable frame;
    public void windowClosing(WindowEvent event) {
      Object object = event.getSource();
      if ( object == frame )
        frame.rawDataFrame_windowClosing(event);
    }

    SymWindow(rawDataFrameClosable cmf) {
      frame = cmf;
    }
  }
  /**
   * Does the same steps as Cancel: close the frame, then report null data together with the typed
   * text.
   */
  void rawDataFrame_windowClosing(WindowEvent event) {
    dataSet ds = null;
    setVisible(false); //hide the Frame
    dispose(); //free the system resources
    an.newData(ds);
    an.description(textArea1.getText(),2);
  }

}
