/*
 * Lays out descText columns from left to right: first a column of statistic names, then one column
 * per desc entry holding its name and values. Each column sizes itself in setData, and its width
 * plus 12 moves X along for the next column.
 */
package RVLS;

import java.awt.Panel;

public class descTexts extends Panel{
  public descText[] dt;
  public descTexts() {
    setLayout(null);
    }


  public void setData(desc[] Data) {
    int N = Data.length;
    int W = 0;
    int X = 0;
    int Y = 20;
    String[] TT = new String[13];
    dt = new descText[N+1];
    String[] D0 = { "Statistics","N","Mean","Median","Trimean","Minimum",
                    "Maximum","25th Perc","75th Perc","sd","sem","Skew",
                    "Kurtosis"
                  };
    for (int i=0; i<N+1; i++) {
      dt[i] = new descText();
      dt[i].setBounds(X,Y,W-8,100);
      if (i!=0) {
        TT[0] = Data[i-1].name;
        double[] zz = Data[i-1].getStats();
        TT[1] = (int) zz[0] + "     ";
        for (int j=2; j<TT.length; j++) TT[j] = graphUtilities.format(zz[j-1],4);
        }
      else {
        TT = D0;
        }
      // The column is added before setData because descText measures its text through its own
      // graphics context.
      add(dt[i]);
      dt[i].setData(TT);
      W = dt[i].getSize().width+12;
      X += W;
      }
    setSize(X,dt[0].getSize().height+40);
    setVisible(true);
    }
}
