package RVLS;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A Frame whose close box hides and disposes it.
 */
public class closeableFrame extends Frame {
  public closeableFrame() {
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        setVisible(false);
        dispose();
        }
      });
    }
}
