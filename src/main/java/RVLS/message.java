package RVLS;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Small window that shows a text, which may hold newlines, with an OK button that closes it.
 */
public class message extends closeableFrame {
  TextArea text;
  Button ok;

  public message(String s) {
    setTitle("Message");
    setLayout(new BorderLayout());
    text = new TextArea(s,5,50,TextArea.SCROLLBARS_VERTICAL_ONLY);
    text.setEditable(false);
    add("Center",text);
    ok = new Button("OK");
    Panel p = new Panel();
    p.add(ok);
    add("South",p);
    ok.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        setVisible(false);
        dispose();
        }
      });
    pack();
    }
}
