package RVLS;

/**
 * Implemented by the caller of the data-entry dialog: newData gets the dataSet read from the text
 * (null on Cancel or the close box), and description the text itself.
 */
public interface dataFrameInt {
  public void newData(dataSet ds);
  public void description(String text, int n);
  }
