/*
 * An abstract applet that shows a single "Begin" button on a small pale background. In init, an
 * inner SymAction listener is attached to the button, and each click is passed to the subclass.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public abstract class begin extends Applet {
  Button button_Begin;
  public void init() {
    setLayout(null);
    setSize(65,25);
    setBackground(new Color(0xffffffcc));
    button_Begin = new Button();
    button_Begin.setLabel("Begin");
    button_Begin.setBounds(1,1,60,23);
    button_Begin.setBackground(new Color(0xffffff));
    add(button_Begin);
    SymAction lSymAction = new SymAction();
    button_Begin.addActionListener(lSymAction);
  }
  /**
   * Subclasses supply what happens on each Begin click; SymAction calls this method only when the
   * event comes from button_Begin.
   */
  abstract void button_Begin();

  class SymAction implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      Object object = event.getSource();
      if ( object == button_Begin ) {
        button_Begin();
      }
    }
  }

}
