import RVLS.closeableFrame;
import RVLS.dataFrameInt;
import RVLS.dataSet;
import RVLS.desc;
import RVLS.descTexts;

import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Example: Begin opens the data-entry dialog, and the data accepted there are shown as descriptive
 * statistics, one column per variable. main does a browser's part: a Frame holding the applet.
 */
public class describeData extends begin implements dataFrameInt {
  String text = ""; // last text handed back by the dialog; empty lets its own sample apply

  void button_Begin() {
    new rawDataFrameClosable(this,text).setVisible(true);
  }

  public void newData(dataSet ds) {
    // Cancel and the close box hand on null, which changes nothing.
    if (ds == null) return;
    desc[] d = new desc[ds.numFactors];
    for (int j=0; j<ds.numFactors; j++) {
      double[] x = new double[ds.numLines];
      for (int i=0; i<ds.numLines; i++) x[i] = ((double[]) ds.theData.elementAt(i))[j];
      d[j] = new desc((String) ds.columnLabels.elementAt(j),x);
    }
    closeableFrame f = new closeableFrame();
    f.setTitle("Descriptive statistics");
    f.setLayout(null);
    descTexts dt = new descTexts();
    f.add(dt);
    f.setSize(300,400);
    // descText measures its text on a displayed component, so the frame is shown first.
    f.setVisible(true);
    Insets in = f.getInsets();
    dt.setLocation(in.left,in.top);
    dt.setData(d);
    f.setSize(dt.getSize().width+in.left+in.right,dt.getSize().height+in.top+in.bottom);
  }

  public void description(String s, int n) {
    text = s;
  }

  public static void main(String[] args) {
    Frame frame = new Frame("describeData");
    describeData app = new describeData();
    frame.add(app);
    app.init();
    app.start();
    frame.setSize(200,100);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        System.exit(0);
      }
    });
    frame.setVisible(true);
  }
}
