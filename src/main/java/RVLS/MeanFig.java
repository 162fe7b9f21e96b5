/*
 * Draws an AWT line chart of six cell means laid out as two rows across three columns. setData
 * stores the means and their range and sets the plot bounds from the canvas size. paint renders
 * into a fresh offscreen image and calls drawAxis, which draws the axes, places the columns x0..x2
 * and maps each mean to a pixel row y. Only then does paint draw the dots and lines. setData must
 * run before any paint that draws the figure, because drawAxis depends on the bounds it sets.
 */
package RVLS;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

public class MeanFig extends Canvas {
	/**
	 * Indices 0-2 form the labelA1 row across columns B1..B3, and indices 3-5 form the labelA2
	 * row, matching how paint joins them.
	 */
	double[] mean = new double[6]; 
// from_zero_to_five = row-wised.
	double[] YL;
	LT Ly;
	/**
	 * Holds the pixel rows of the six means, recomputed by drawAxis on every paint.
	 */
	int[] y = new int[6];
	boolean drawFig = false; // true: all cells are >= 1.
	boolean fade = false; // true: draw in lighter colours.
	double dmax, dmin;
	int ymax, ymin=15, xmax, xmin=30;
// for yaxis.
	int imax, imin, x0, x1, x2;
	FontMetrics fm;
	Image offscreenImg;
	Graphics offscreenG;
	int id;
	Color colorA1= new Color(255, 0, 0);
	Color colorA2= new Color(0, 255, 0);
	String labelA="A", labelB="B"; 
	notified myNotify; // setId and send back by myNotify();
	
	public MeanFig() {
		resize(426, 266);
// Dim 0,0,426,266 and canvas size are the same.
	}
	
	public void setData(double[] data) {
		setData(data, false);
	}
	public void setData(double[] data, boolean fade) {
		this.fade = fade;
		dmax = data[0];
		dmin = data[0];
		int n = data.length;
		// Any length other than six turns the figure off without repainting, so the warning text
		// only appears at the next paint.
		if (n ==6) {
			drawFig = true;
			for (int i=0; i<n; i++) {
				mean[i] = data[i];
				if (mean[i] > dmax) {
					dmax = mean[i];
					imax = i;
				};
				if (mean[i] < dmin) {
					dmin = mean[i];
					imin = i;
				};
			};
			if (Math.abs(dmax-dmin) < 0.005) {
// widen the range when all means are nearly equal.
				dmax = dmax+5;
				dmin = dmin-5;
			};
			// Bounds come from the canvas size at this call; at the default 426x266 size, ymax is
			// 251 and xmax is 396.
			ymax = size().height-ymin;
			xmax = size().width-xmin;
			repaint();
		} else {
			drawFig = false;
		};
	}
	public void setClear() {
		// Passes no fade flag, so this also turns fading off, whereas setZero keeps the current
		// fade setting.
		setData(new double[] {0,0,0,0,0,0});
	}
	public void clear() {
		drawFig = false;
		repaint();
	}
	
	public void setId(int id) {
		this.id = id; // sending back for the info of data change.
	}
	public void setZero() {
		double zero[] = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0};
		setData(zero, fade);
	}

	public void setColor(Color colorA1, Color colorA2) {
		this.colorA1 = colorA1;
		this.colorA2 = colorA2;
	}
	public void setInform (notified diary) {
		myNotify = diary;
	}
	public void setString(String labelA, String labelB) {
		this.labelA= labelA;
		this.labelB = labelB;
	}
	/**
	 * Skips the default background clear, since paint replaces the whole canvas with the offscreen
	 * image.
	 */
	public void update(Graphics g) {
		paint(g);
	}
	public void paint(Graphics g) {
		offscreenImg = createImage(size().width, size().height);
		offscreenG = offscreenImg.getGraphics();
		fm = offscreenG.getFontMetrics();
		// drawAxis must run first, because it sets x0..x2 and y, which the dots and lines below
		// use.
		if (drawFig) {
			drawAxis();
			offscreenG.setColor(colorA1);
			if (fade) {
				offscreenG.setColor(new Color(255, 128, 128));
			};
			offscreenG.fillOval(x0-2, y[0]-2, 5, 5);
			offscreenG.drawLine(x0, y[0], x1, y[1]);
			offscreenG.fillOval(x1-2, y[1]-2, 5, 5);
			offscreenG.drawLine(x1, y[1], x2, y[2]);
			offscreenG.fillOval(x2-2, y[2]-2, 5, 5);
			offscreenG.setColor(colorA2);
			if (fade) {
				offscreenG.setColor(new Color(128, 128, 255));
			};
			offscreenG.fillOval(x0-2, y[3]-2, 5, 5);
			offscreenG.drawLine(x0, y[3], x1, y[4]);
			offscreenG.fillOval(x1-2, y[4]-2, 5, 5);
			offscreenG.drawLine(x1, y[4], x2, y[5]);
			offscreenG.fillOval(x2-2, y[5]-2, 5, 5);
			if (fade) {
				offscreenG.setColor(Color.lightGray);
			} else {
				offscreenG.setColor(Color.black);
			};
			// Row labels sit just right of the last column, at the height of each row's third
			// mean.
			offscreenG.drawString(labelA+"1", 
				x2+11-fm.stringWidth(labelA+"1")/2, y[2]+5);
			offscreenG.drawString(labelA+"2", 
				x2+11-fm.stringWidth(labelA+"2")/2, y[5]+5);	
			g.drawImage(offscreenImg, 0, 0, this);
			offscreenG.dispose();
		} else {
			offscreenG.setColor(new Color(180,0,0));
			offscreenG.drawString("Sample size must >= 1 in", 15,30);
			offscreenG.drawString("each group to do two-way", 15,45);
			offscreenG.drawString("ANOVA analysis!", 15,60);
			g.drawImage(offscreenImg, 0, 0, this);		
			offscreenG.dispose();
		};
	}
	public void drawAxis() {
		offscreenG.setFont(new Font("TimesRoman", Font.BOLD, 12));
// two main axis.
		String title = "The Mean Figure";
		offscreenG.drawString(title, (xmax+xmin)/2-fm.stringWidth(title)/2, ymin);
		if (fade) offscreenG.setColor(Color.lightGray);
		offscreenG.drawLine(xmin, ymin, xmin, ymax);
		offscreenG.drawLine(xmin, ymax, xmax, ymax);
// xlabels.
		offscreenG.setFont(new Font("TimesRoman", Font.PLAIN, 12));
		// Columns sit at 1/6, 3/6 and 5/6 of the plot width; at the default size that gives x =
		// 91, 213 and 335.
		x0 = (int)Math.round((xmax-xmin)*1/6.+xmin);
		offscreenG.drawLine(x0, ymax-3, x0, ymax);
		offscreenG.drawString(labelB+"1", x0-fm.stringWidth(labelB+"1")/2,
			ymax+ymin);			
		x1 = (int)Math.round((xmax-xmin)*3/6.+xmin);
		offscreenG.drawLine(x1, ymax-3, x1, ymax);
		offscreenG.drawString(labelB+"2", x1-fm.stringWidth(labelB+"2")/2,
			ymax+ymin);			
		x2 = (int)Math.round((xmax-xmin)*5/6.+xmin);
		offscreenG.drawLine(x2, ymax-3, x2, ymax);
		offscreenG.drawString(labelB+"3", x2-fm.stringWidth(labelB+"3")/2,
			ymax+ymin);			
// ylabels.
		YL = Yaxis.ticks(dmin-0.1*(dmax-dmin), dmax+0.05*(dmax-dmin),
			ymin, ymax, offscreenG);
		int Ldigi;
		// Decimal places follow the gap between the first two ticks: a gap of 2 gives no decimals,
		// and a gap of 0.25 gives one.
		if (YL[1] - YL[0] >= 1) {
			Ldigi=0;
		} else if (YL[1] - YL[0] >= 1.e-1) {
			Ldigi=1;
		} else if (YL[1] - YL[0] >= 1.e-2){
			Ldigi=2;
		} else {
			Ldigi=3;
		};
		// Maps the last tick value to pixel row ymin and the first to ymax, so larger values sit
		// higher. The same map turns both the means and the tick values into rows.
		Ly = new LT(YL[YL.length-1], YL[0], ymin, ymax); 
		y = Ly.ItransformArray(mean);
		int[] Yloc = Ly.ItransformArray(YL);
		offscreenG.setFont(new Font("TimesRoman", Font.PLAIN, 10));
		fm = offscreenG.getFontMetrics();
		int fmmh = fm.getAscent()/2;
		String YLs, YLsp = "";
		for (int i=0; i<Yloc.length; i++) {
			// The tiny subtraction nudges each tick value just below itself before it is
			// formatted.
			YLs = graphUtilities.format(YL[i]-0.0000001, Ldigi);
			offscreenG.drawLine(xmin, Yloc[i], xmin+3, Yloc[i]);
// checking the duplication of yaxis labels.
			if (!YLs.equals(YLsp)) {
				offscreenG.drawString(YLs, xmin-6-fm.stringWidth(YLs),
					Yloc[i]+fmmh);
				};
			YLsp = YLs;
		};
	}
	/**
	 * Rounds value to digi decimals, then pads zeros after the point. For example, 2.5 with digi 2
	 * rounds to 250/100, prints as 2.5 and is padded to 2.50.
	 */
	public String format(double value, int digi) {
		int base=(int)(Math.pow(10.,digi));
		double roundP=Math.round(value*base);
		String roundPs=Double.toString(roundP/base);
// add 0 after the last digit;
		int comma_location = roundPs.indexOf('.');
		int howmore = roundPs.length()-comma_location;
		for (int i=howmore; i<digi+1; i++) {
			roundPs= roundPs+"0";
		};
		return roundPs;
	}
}
