/*
 * A window where the user types or pastes whitespace-separated numbers; "Accept Data" parses the
 * text into a dataSet, hands that and the raw text to the dataFrameInt given at construction, and
 * closes the window. readTextArea treats the first line as column labels unless every token on it
 * is a number. In that case the line is read as data and the labels become var1, var2 and so on.
 * The Copy and Paste menu items use the system clipboard, which is looked up once in the
 * constructor. If that lookup throws, clipOk is cleared and both items show a message instead.
 */
import RVLS.closeableFrame;
import RVLS.dataFrameInt;
import RVLS.dataSet;
import RVLS.message;

import java.awt.Button;
import java.awt.Font;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;
import java.util.Vector;

public class rawDataFrame extends closeableFrame {
  dataFrameInt an;
  /**
   * Stays true unless getting the system clipboard threw an exception in the constructor.
   */
  boolean clipOk = true;
  Button button2;
  Button button1;
  TextArea textArea1;
  MenuBar menuBar1;
  Menu menu1;
  MenuItem menuItem1;
  MenuItem menuItem2;
  private Clipboard sysClipBoard;

  public rawDataFrame( dataFrameInt an, String data ) {
    this.an = an;
    //{{INIT_CONTROLS
    setTitle("Enter data");
    setLayout(null);
    setVisible(false);
    setSize(570,450);
    button2 = new Button();
    button2.setLabel("Clear");
    button2.setBounds(416,361,99,38);
    add(button2);
    button1 = new Button();
    button1.setLabel("Accept Data");
    button1.setBounds(309,361,99,38);
    add(button1);
    textArea1 = new TextArea();
    textArea1.setBounds(29,35,513,316);
    textArea1.setFont(new Font("Monospaced", Font.PLAIN, 12));
    add(textArea1);
    menuBar1 = new MenuBar();
    menu1 = new Menu("Data");
    menuItem1 = new MenuItem("Copy");
    menu1.add(menuItem1);
    menuItem2 = new MenuItem("Paste");
    menu1.add(menuItem2);
    menuBar1.add(menu1);
    setMenuBar(menuBar1);
    //}}
    //{{REGISTER_LISTENERS
    textArea1.setText(data);
    textArea1.requestFocus();
    try {
      sysClipBoard = Toolkit.getDefaultToolkit().getSystemClipboard();
    } catch (Exception e) {
      //try to handle "java.security.AccessControlException: access denied
      // (java.awt.AWTPermission accessClipboard)"
      clipOk = false;
      // can be ignored if you use no clipboard functions
    }
    SymAction lSymAction = new SymAction();
    button1.addActionListener(lSymAction);
    button2.addActionListener(lSymAction);
    menuItem1.addActionListener(lSymAction);
    menuItem2.addActionListener(lSymAction);
    //}}
  }
  public void setFocus() {
    textArea1.requestFocus();
  }
  /**
   * A single listener instance routes every button and menu event to its handler by comparing the
   * event source.
   */
  class SymAction implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      Object object = event.getSource();
      if ( object == button1 ) button1_ActionPerformed(event);
      else if ( object == button2 ) button2_ActionPerformed(event);
      else if ( object == menuItem1 ) menuItem1_ActionPerformed(event);
      else if ( object == menuItem2 ) menuItem2_ActionPerformed(event);
    }
  }
  /**
   * Only a successful parse passes the data on and closes the frame; on null the frame stays open
   * so the text can be corrected.
   */
  void button1_ActionPerformed(ActionEvent event) {
    dataSet ds = readTextArea(textArea1.getText());
    if ( ds != null ) {
      an.newData(ds);
      an.description(textArea1.getText(),2);
      setVisible(false);
      dispose();
    }
  }
  public dataSet readTextArea(String data) {
    dataSet ds;
    int p2, p3, numLines, numFactors;
    double[] tempFac = new double[5];
    String TheLine, columnLabelStr;
    Vector theData = new Vector(50);
    Vector columnLabels = new Vector(5);
    p2 = 0;
    boolean keepReading = true;
    boolean goodData = true;
    // Empty input is replaced by a small sample: the header "a b c" and two rows of three numbers.
    if (data.length() == 0) data="a b c\n 1 2 3 \n 4 5 6";
    p3 = data.indexOf("\n",p2);
    // Input with no newline at all gives null without showing any message.
    if (p3 != -1 ) {
      columnLabelStr = data.substring(p2,p3);
      p2 = p3 + 1;
      StringTokenizer cLST = new StringTokenizer(columnLabelStr);
      // The number of tokens in the header fixes how many items every data line must have.
      numFactors = cLST.countTokens();
      tempFac = new double[numFactors];
      String[] headerTokens = new String[numFactors];
      for (int j=0;j<numFactors;j++) {
        columnLabelStr = cLST.nextToken();
        columnLabels.addElement(columnLabelStr);
        headerTokens[j] = columnLabelStr;
      }
      // If every header token parses as a number, p2 goes back to 0 so the header is also read as
      // the first data row, and the labels become var1..varN. Any parse failure leaves the typed
      // labels in place.
      try { // use predetermined column labels
        for (int i=0;i<numFactors;i++) {
          tempFac[i] = Double.valueOf(headerTokens[i].trim()).doubleValue();
        }
        p2 = 0;
        goodData = true;
        columnLabels.removeAllElements();
        for (int i=0;i<numFactors;i++) columnLabels.addElement("var"+(i+1));
      }catch (Exception e) {}
      // Only lines of zero length are skipped. A line holding only spaces still counts as a line
      // and fails the item count, and numLines is the number used in the error messages.
      numLines = 0;
      while (keepReading) {
        p3 = data.indexOf("\n",p2);
        if (p3 != -1 ) {
          TheLine = data.substring(p2,p3);
          p2 = p3 + 1;
        }
        else {
          TheLine = data.substring(p2) ;
          keepReading = false;
        }
        if (TheLine.length() != 0) {
          numLines++;
          StringTokenizer LineST = new StringTokenizer(TheLine);
          // A wrong item count shows a message naming the line and stops reading, so the whole
          // parse gives null.
          if (LineST.countTokens() != numFactors) {
            message dataError = new message("Data line "
            + numLines + " has " + LineST.countTokens() + " item(s) when it should have " + numFactors + ".\n" + TheLine );
            dataError.show();
            goodData = false;
            break;
          } else {
            // An item that is not a number also shows a message, stops reading and gives null.
            try {
              for (int j=0;j<numFactors;j++) {
                tempFac[j] = Double.valueOf(LineST.nextToken().trim()).doubleValue();
              }
            } catch (NumberFormatException e) {
              message dataError = new message("Data line " + numLines + " has an item that is not a number.\n" + TheLine);
              dataError.show();
              goodData = false;
              break;
            }
            // tempFac is reused for every line, so each row is stored as its own clone; without
            // the clone, every row would share one array holding the last line.
            theData.addElement(tempFac.clone());
          }
        }
      }
      // numLines is passed as the row count; it equals theData.size() whenever goodData is still
      // true.
      if (goodData) ds = new dataSet(numLines,numFactors,columnLabels,theData);
      else ds = null;
    } else {
      ds = null;
    }
    return ds;
  }
  /**
   * Clearing only empties the text area; nothing is sent to the dataFrameInt.
   */
  void button2_ActionPerformed(ActionEvent event) {
    textArea1.setText("");
  }
  /**
   * Copies the selected text, or the whole text when nothing is selected.
   */
  public void copyIt( TextArea aT ) {
    String s = aT.getSelectedText();
    if (s.equals("")) s = aT.getText();
    StringSelection data = new StringSelection(s);
    sysClipBoard.setContents(data,null);
  }
  /**
   * Pasted text replaces the current selection, or is inserted at the caret when nothing is
   * selected; clipboard content that is not text is dropped silently.
   */
  public void pasteIt( TextArea aT ) {
    Transferable clipData = sysClipBoard.getContents(this);
    try {
      String s = (String)(clipData.getTransferData(DataFlavor.stringFlavor));
      aT.replaceRange(s,aT.getSelectionStart(),aT.getSelectionEnd());
    } catch (Exception e) {
    }
  }
  void menuItem1_ActionPerformed(ActionEvent event) {
    if (clipOk) copyIt(textArea1);
    else noClipMessage();
  }
  void menuItem2_ActionPerformed(ActionEvent event) {
    if (clipOk) pasteIt(textArea1);
    else noClipMessage();
  }
  /**
   * Shown instead of copying or pasting whenever clipOk is false.
   */
  private void noClipMessage() {
    message m = new message("Your browser's settings do not "+
      " allow applets access to the clipboard. To use copy or paste, change your browser's security settings.");
    m.show();
  }
}
