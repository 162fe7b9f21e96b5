package RVLS;

import java.util.Vector;

/**
 * Data read by rawDataFrame: numLines rows of numFactors values. columnLabels holds one String per
 * column and theData one double[] per row.
 */
public class dataSet {
  public int numLines, numFactors;
  public Vector columnLabels, theData;

  public dataSet(int numLines, int numFactors, Vector columnLabels, Vector theData) {
    this.numLines = numLines;
    this.numFactors = numFactors;
    this.columnLabels = columnLabels;
    this.theData = theData;
    }
}
