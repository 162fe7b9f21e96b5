/*
 * Renders a stem-and-leaf display of a numeric array as read-only monospaced text in an AWT text
 * area, framed by a top and a bottom title. setData builds the plot string once and stores it in
 * plot. The title setters and setData all go through redoPlot, so changing a title never rebuilds
 * the plot. Building the plot scales small-range data up and picks a row width with intervals and
 * row boundaries with intlabels. It then walks the values from largest to smallest, opening stem
 * rows as it goes.
 */
package RVLS;

import java.awt.Font;
import java.awt.TextArea;
import java.beans.Beans;
import java.util.Vector;

/* Stem & leaf display as a Beans-compatible text area. */


public class stemAndLeaf extends TextArea
{
    String topTitle = "Stem and Leaf Display";
    String bottomTitle = " ";
    /**
     * Holds the last built display; it starts empty, so titles set before any setData show with an
     * empty body.
     */
    String plot="";
    Font font=new Font("Monospaced", Font.PLAIN, 12);

    public stemAndLeaf ()
    {
      setFont(font);
      setEditable(false);
      setText(topTitle);

      // In a GUI builder the component shows a nine-value sample; at run time it shows only the
      // top title until setData is called.
      if (Beans.isDesignTime())
         setData(new double[] { 8,8, 9,10, 11, 12, 13,18, 21});

    }
    public void setSLFont(Font f)
    {
        font=f;
        setFont(f);
    }

     /**
      * gdata is sorted in place and must be non-empty, since its first and last entries are read
      * directly.
      */
     public void setData(double[] gdata)
     {
         plot=stemandleaf(gdata);
         redoPlot();
     }

     public String getTopTitle()
     {
         return topTitle;
     }

     public void setTopTitle(String tt)
     {
         topTitle = tt;
         redoPlot();
     }

     public String getBottomTitle()
     {
         return bottomTitle;
     }

     public void setBottomTitle(String txt)
     {
         bottomTitle = txt;
         redoPlot();
     }

     void redoPlot()
     {
         setText(topTitle+"\n"+plot+"\n"+bottomTitle);
     }

    // Builds the stem & leaf text; 0.4342945 converts natural log to log10.
    // The input array is sorted in place.
    String stemandleaf(double[] arrayin)
    {
        // Sorting first makes arrayin[0] the minimum and arrayin[n-1] the maximum, which the range
        // and label steps below rely on.
        sort(arrayin);
        int zeroSeen = 0;
        int n = arrayin.length;
        int stepRemainder = 0;
        int lab;
        // lab is the target number of rows and grows with sample size: 9 values give 5, 120 give
        // 15.
        if (n < 20)  lab = 5;
        else if (n < 100)  lab = 10;
        else if (n < 150)  lab = 15;
        else lab =20;
        double hi = arrayin[n-1];
        double lo = arrayin[0];
        double scale;
        // Ranges under 10 are multiplied by a power of ten, never less than 1000 because of the
        // max. A range of 0.5 gives 1000/0.5 = 2000, log10 about 3.3, truncated to 3, so scale is
        // 1000. A range of 13 leaves scale at 1.
        if (hi - lo < 10) {
            scale=Math.pow(10,trunc(Math.log(Math.max(1000/(hi-lo),1000))*0.4342945));
            for (int i=0;i<n;i++) arrayin[i]=arrayin[i]*scale;
        }
        else scale=1;

        int zerocount=0;
        double low=arrayin[0];
        double absLow=Math.abs(low);
        double high=arrayin[n-1];
        double[] v=intervals(high-low,lab);
        double stemInterval=v[0];
        int pick=(int) v[1];
        int linesper;
        // For picks 2, 3 and 4 the stem width works out to the base power of ten: pick 2 is a
        // fifth of it times five rows per stem, and pick 3 a half times two. Pick 1 keeps a tenth
        // with one row per stem.
        if (pick == 2) {
            stemInterval=stemInterval*5;
            linesper=5;
            stepRemainder=1;
        }
        else if (pick == 3) {
            stemInterval=stemInterval*2;
            linesper=2;
        }
        else {
            linesper=1;
            stepRemainder=0;
        }
        // intlabels calls intervals with the same range and lab, so the labels are spaced one row
        // width apart and act as row lower bounds.
        double[] labels=intlabels(arrayin[0],arrayin[n-1],lab);
        double top=Math.round(high);
        int nlabels=labels.length;
        int guard=0;
        while (labels[nlabels-2] > top) nlabels--;
        double lastLabel=labels[nlabels-2];
        // If the top label is below one stem width, later labels are taken instead, at most 100
        // steps and past the end of labels if need be, so stem and lead digit come from a label
        // at least one stem wide.
        if (stemInterval > lastLabel) {
            nlabels++;
            while (stemInterval > lastLabel && ++guard <= 100) {
                if (nlabels > labels.length) {
                    labels=java.util.Arrays.copyOf(labels, nlabels);
                    labels[nlabels-1]=labels[nlabels-2]-labels[nlabels-3]+labels[nlabels-2];
                }
                lastLabel=labels[nlabels-1];
                nlabels++;
            }
        }
        int stem=(int) trunc(lastLabel/stemInterval);
        int leadDigit=(int) Math.rint(lastLabel-stem*stemInterval);
        while (Math.abs(leadDigit) > 10) leadDigit=Math.abs(Math.round(leadDigit/10));
        // For the design-time sample, labels run 8 to 24 in steps of 2, lastLabel is 20, stem is 2
        // and the lead digit is 0. That gives stemsize 10^trunc(log10(20/2)) = 10 and leafsize 1.
        double stemsize = Math.pow (10.0,
                trunc(Math.log(trunc(Math.max(lastLabel, absLow)/stem))*0.4342945));
        double leafsize = stemsize / 10.0;
        // stepRemainder is the remainder of linecount modulo linesper at which the stem number steps
        // down. With two rows per stem and a lead digit of 5 or more, it is 1. Row 2 (remainder 0)
        // keeps the stem, and row 3 (remainder 1) lowers it.
        if (pick == 2){
            if (leadDigit >= 8) stepRemainder = 1;
            else if (leadDigit >= 6) stepRemainder = 0;
            else if (leadDigit >= 4) stepRemainder = 4;
            else if (leadDigit >= 2) stepRemainder = 3;
            else stepRemainder = 2;
        }
        else if (pick == 3) {
            if (leadDigit >= 5) stepRemainder = 1;
            else stepRemainder = 0;
        }
        int started=0;
        int linecount=1;
        int leafrows=0;
        double cutoff=labels[nlabels-2];
        int labelIndex=nlabels-2;
        int curstem=stem;
        // stemvec gets one label per row and leafvec one leaf string per row, so both must end
        // with equal sizes for the output loop.
        Vector stemvec = new Vector(12);
        Vector leafvec = new Vector(12);
        stemvec.addElement(String.valueOf(curstem));
        String s="";
        for (int i=n-1;i>=0;i--) {
            double x=arrayin[i];
            // Rounds to leaf precision and splits into a stem part and one leaf digit: with
            // stemsize 10, the value 23 gives stemPart 2 and leaf 3.
            double rounded=Math.round(x/leafsize)*leafsize;
            double stemPart=trunc(rounded/stemsize);
            int leaf=(int) Math.abs(Math.round((rounded-stemsize*stemPart)/leafsize));
            while (leaf >= 10) leaf=Math.round(leaf/10);
            double sign;
            if (x >= 0) sign=leafsize;
            else sign=-leafsize;
            double value=stemPart*stemsize+leaf*sign;
            // Negative values are forced negative and lowered by 1e-05, so one equal to a label
            // falls into the row beneath it.
            if (x < 0) {
                if (value > 0) value=value*-1;
                value=value-1e-05;
            }
            // open new stem rows until the value fits under the current cutoff
            while (value < cutoff) {
                linecount++;
                // Until the first value is placed, no leaf row is stored, and each skipped row's
                // label is removed from the front of stemvec. Empty rows above the largest value
                // are therefore not printed.
                if (started != 0) {
                    leafvec.addElement(s);
                    leafrows++;
                    s="";
                }
                if (linecount-trunc(linecount/linesper)*linesper == stepRemainder) {
                    if (curstem == 0) {
                        // stem 0 is used twice: once for positives, once for negatives
                        if (zeroSeen != 0) curstem--;
                        else zeroSeen=1;
                    }
                    else curstem--;
                }
                labelIndex--;
                if (leafrows == 0) stemvec.removeElementAt(0);
                // Past the last label, the cutoff is set 1000 below the value so the loop ends.
                if (labelIndex < 0) cutoff=value-1000;
                else cutoff=labels[labelIndex];
                if (curstem == 0) {
                    zerocount++;
                    // Rows opened at stem 0 show "0" until as many rows as the stem holds have
                    // been used; later ones show "-0". With pick 2, the sixth such row onward is
                    // labelled "-0".
                    if (pick == 2 && zerocount >= 6 || pick == 3 && zerocount >= 3
                            || pick == 1 && zerocount > 1 || pick == 4 && zerocount > 1)
                        stemvec.addElement("-"+curstem);
                    else
                        stemvec.addElement(String.valueOf(curstem));
                }
                else stemvec.addElement(String.valueOf(curstem));
            }
            started=1;
            // Values arrive in decreasing order. Prepending positive leaves makes them read upward
            // from the stem, and appending negative leaves makes them read upward in magnitude:
            // -21, -23, -25 give "135".
            if (x >= 0) s=leaf+""+s;
            else s=s+""+leaf;
        }
        // Undoes the scaling, so the caller's array keeps its original values but stays sorted.
        for (int i=0;i<n;i++) arrayin[i]=arrayin[i]/scale;
        leafvec.addElement(s);
        String outline="";
        for (int i=0;i<stemvec.size();i++) {
            String label=" "+stemvec.elementAt(i);
            while (label.length() < 6) label=" "+label;
            outline=outline+label+"|"+leafvec.elementAt(i)+"\n";
        }
        // stemsize/scale expresses the stem unit in the input's original units.
        return outline+"\nMultiply stems by "+(stemsize/scale)+". \n";
    }

double
	trunc(double x)
/* truncates towards zero */
{
	// trunc(-2.7) is -2 and trunc(2.7) is 2.
	return (x<0 ? -1 : 1) * Math.floor(Math.abs(x));
}

// returns { interval width, pick }
double[] intervals(double xdiff, int lab) {
        // For xdiff of at least 1, x is the largest power of ten not above it. Candidate widths
        // are x/10, x/5, x/2 and x, and d counts the rows each would need. For xdiff 13 the widths
        // are 1, 2, 5 and 10, with counts 14, 7, 3 and 2.
        double x=Math.pow(10,trunc(Math.log(xdiff)*0.4342945));
        double[] v=new double[4];
        v[3]=x;
        v[2]=x/2;
        v[1]=x/5;
        v[0]=x/10;
        double[] d=new double[4];
        for (int j=0;j<4;j++)
            d[j]=trunc(xdiff/v[j])+1;
        // The first candidate is scored against 10 and needs no range check. The others qualify
        // only with 3 to 25 rows and must beat the best score strictly. With lab 5 and counts 14,
        // 7, 3, 2: 7 scores 2, beats 4 and wins, and 3 only ties. Pick 2 is returned with width 2.
        double smallest=Math.abs(10-d[0]);
        int winner=1;
        for (int j=1;j<4;j++) {
            if ((d[j] <= 25) && (d[j] > 2)) {
                double dif=Math.abs(lab-d[j]);
                if (dif < smallest) {
                    smallest=dif;
                    winner=j+1;
                }
            }
        }
        double[] result=new double[2];
        result[0]=v[winner-1];
        result[1]=winner;
        return result;
}

/**
 * Starts at mid truncated to a multiple of the width and steps until one step past last, so the
 * labels bracket the data. For 8 to 21 with width 2 this gives 8, 10, …, 24.
 */
double[] intlabels(double mid, double last, int lab) {
        double xd=last-mid;
        double[] interval=intervals(xd,lab);
        double x=trunc(mid/interval[0])*interval[0];
        double[] values=new double[100];
        int m=0;
        int guard=0;
        while (x-interval[0] < last) {
            values[m]=x;
            x=x+interval[0];
            m=m+1;
            if (++guard > 100) break;
        }
        values[m]=x;
        double[] result=new double[m+1];
        for (int j=0;j<=m;j++) result[j]=values[j];
        return result;
}
    /**
     * Sorts a[lo0..hi0] inclusive in ascending order around the middle element's value; a range of
     * one or no elements returns at once.
     */
    void QuickSort(double[] a, int lo0, int hi0)
    {
        int lo = lo0;
        int hi = hi0;
        double mid;

        if ( hi0 > lo0) {

            // Arbitrarily establishing partition element as the midpoint of
            // the array.
            mid = a[ (lo0 + hi0) / 2 ];
            // loop through the array until indices cross
            while( lo <= hi ) {
                // find the first element that is greater than or equal to
                // the partition element starting from the left Index.
                while( ( lo < hi0 ) && ( a[lo] < mid ))
                    ++lo;

                // find an element that is smaller than or equal to
                // the partition element starting from the right Index.
                while( ( hi > lo0 ) && ( a[hi] > mid ))
                    --hi;

                // if the indexes have not crossed, swap
                if( lo <= hi ) {
                    swap(a, lo, hi);
                    ++lo;
                    --hi;
                }
            }

            // If the right index has not reached the left side of array
            // must now sort the left partition.

            if( lo0 < hi )
                QuickSort( a, lo0, hi );

            // If the left index has not reached the right side of array
            // must now sort the right partition.

            if( lo < hi0 )
                QuickSort( a, lo, hi0 );

        }
    }


    void swap(double[] a,int i,int j)
    {
        double t;
        t = a[i]; a[i]=a[j]; a[j]=t;
    }

    void sort(double[] a)
    {
        QuickSort(a, 0, a.length-1);
    }
}
