/*
 * Builds a column of AWT labels from an array of strings: a grey, centred header and right-aligned
 * rows below it, all in 12-point monospaced type. setData measures the text through the panel's
 * own graphics context, so the panel must be displayable before it is called.
 */
package RVLS;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;

public class descText extends Panel{
  final int SL = 12;
  int H = 20;
  Font font = new Font("Monospaced", Font.PLAIN, 12);
  FontMetrics fm;
  Color LabelClr;


  public Label[] LL;
  public descText() {
    setLayout(null);
    LabelClr =  new Color(0xc0c0c0);
    }


  public void setData(String[] TT) {
    Graphics g = getGraphics();
    g.setFont(font);
    FontMetrics fm = g.getFontMetrics();
    H = fm.getHeight()+2;
    int W = 0;
    for (int i=0; i<TT.length; i++) W = Math.max(fm.stringWidth(TT[i]),W);
    // Each label spans the widest string plus 15 pixels, so a widest string of 60 pixels gives a
    // 75-pixel panel.
    W += 15;
    int Y = 2;
    setSize(W,TT.length*H+4);
    LL = new Label[TT.length];
    LL[0] = new Label(TT[0],Label.CENTER);
    LL[0].setBackground(LabelClr);
    LL[0].setBounds(2,Y,W-2,H);
    LL[0].setFont(font);
    add(LL[0]);
    Y += H+4;
    for (int i=1; i<TT.length; i++) {
      LL[i] = new Label(TT[i],Label.RIGHT);
      LL[i].setBounds(2,Y,W-2,H);
      add(LL[i]);
      LL[i].setFont(font);
      Y+=H;
      }
    g.dispose();
    }

  String format(double x) {
    return graphUtilities.format(x,4);
    }
}
