/*
 * Draws the mean chart with each of the six means shown as a dot sized by its group count. setData
 * takes the means plus six counts and derives the dot diameters. paint reuses the parent's
 * drawAxis for the axes and pixel positions, then draws the dots, the connecting lines and the row
 * labels. In each column the larger dot is painted first, so the smaller one stays visible on top.
 */
package RVLS;

import java.awt.Color;
import java.awt.Graphics;

public class MeanFigDot extends MeanFig {
	/**
	 * Dot diameters in pixels, in the same order as mean.
	 */
	int[] size = new int[6];
	
	public MeanFigDot() {
		resize(426, 266);
// Dim 0,0,426,266 and canvas size are the same.
	}
	public void setData(double[] data, double[] dataN, boolean fade) {
		// Starts at 10000 so that the loop below finds the smallest count, capped at that value.
		double nmax = 10000;
		this.fade = fade;
		dmax = data[0];
		dmin = data[0];
		int n = data.length;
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
			ymax = size().height-ymin;
			xmax = size().width-xmin;
			for (int i=0; i<6; i++) {
				nmax = Math.min(nmax, dataN[i]);
			};
			for (int i=0; i<6; i++) {
				// Diameter grows with the square root of count over the smallest count, so dot
				// area tracks count. For example, counts 4 and 16 with a smallest count of 4 give
				// diameters 5 and 10.
				size[i] = (int)Math.rint(5*Math.sqrt(dataN[i]/nmax));
			}
			repaint();
		} else {
			drawFig = false;
		};
	}
	public void setZero() {
		double zero[] = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0};
		// Equal counts of one give every dot the base diameter of 5.
		double dataN[] = {1, 1, 1, 1, 1, 1};
		setData(zero, dataN, fade);
	}
	public void paint(Graphics g) {
		offscreenImg = createImage(size().width, size().height);
		offscreenG = offscreenImg.getGraphics();
		fm = offscreenG.getFontMetrics();
		if (drawFig) {
			drawAxis();
// two overlapped dots, when size diff < less than 1.
// put small one on the top.
			if ((size[0]-size[3]) > 1.e-6) {
// size[0] is bigger
			  	offscreenG.setColor(colorA1);
				if (fade) {
					offscreenG.setColor(new Color(255, 128, 128));
				};
				// The offset centres the oval on the point: diameter 5 gives 2, and diameter 10
				// gives rint(4.5) = 4, since rint rounds halves to even.
				int tmpSize=(int)Math.rint((size[0]-1)/2.);
				offscreenG.fillOval(x0-tmpSize, y[0]-tmpSize,
					size[0], size[0]);
				offscreenG.setColor(colorA2);
				if (fade) {
					offscreenG.setColor(new Color(128, 128, 255));
				};
				tmpSize=(int)Math.rint((size[3]-1)/2.);
				offscreenG.fillOval(x0-tmpSize, y[3]-tmpSize,
					size[3], size[3]);
			} else {
				offscreenG.setColor(colorA2);
				if (fade) {
					offscreenG.setColor(new Color(128, 128, 255));
				};
				int tmpSize=(int)Math.rint((size[3]-1)/2.);
				offscreenG.fillOval(x0-tmpSize, y[3]-tmpSize, size[3], size[3]);
			  	offscreenG.setColor(colorA1);
				if (fade) {
					offscreenG.setColor(new Color(255, 128, 128));
				};
				tmpSize=(int)Math.rint((size[0]-1)/2.);
				offscreenG.fillOval(x0-tmpSize, y[0]-tmpSize, 
					size[0], size[0]);
			};
			// Same ordering rule for the middle column, comparing the A1 and A2 dots at x1.
			if ((size[1]-size[4]) > 1.e-6) {
// size[1] is bigger
			  	offscreenG.setColor(colorA1);
				if (fade) {
					offscreenG.setColor(new Color(255, 128, 128));
				};
				int tmpSize = (int)Math.rint((size[1]-1)/2.);
				offscreenG.fillOval(x1-tmpSize, y[1]-tmpSize, size[1], size[1]);
				offscreenG.setColor(colorA2);
				if (fade) {
					offscreenG.setColor(new Color(128, 128, 255));
				};
				tmpSize=(int)Math.rint((size[4]-1)/2.);
				offscreenG.fillOval(x1-tmpSize, y[4]-tmpSize, size[4], size[4]);
			} else {
				offscreenG.setColor(colorA2);
				if (fade) {
					offscreenG.setColor(new Color(128, 128, 255));
				};
				int tmpSize=(int)Math.rint((size[4]-1)/2.);
				offscreenG.fillOval(x1-tmpSize, y[4]-tmpSize, size[4], size[4]);
			  	offscreenG.setColor(colorA1);
				if (fade) {
					offscreenG.setColor(new Color(255, 128, 128));
				};
				tmpSize = (int)Math.rint((size[1]-1)/2.);
				offscreenG.fillOval(x1-tmpSize, y[1]-tmpSize, size[1], size[1]);
			};
			// Same ordering rule for the last column, comparing the A1 and A2 dots at x2.
			if ((size[2]-size[5]) > 1.e-6) {
// size[2] is bigger
			  	offscreenG.setColor(colorA1);
				if (fade) {
					offscreenG.setColor(new Color(255, 128, 128));
				};
				int tmpSize=(int)Math.rint((size[2]-1)/2.);
				offscreenG.fillOval(x2-tmpSize, y[2]-tmpSize, size[2], size[2]);
				offscreenG.setColor(colorA2);
				if (fade) {
					offscreenG.setColor(new Color(128, 128, 255));
				};
				tmpSize=(int)Math.rint((size[5]-1)/2.);
				offscreenG.fillOval(x2-tmpSize, y[5]-tmpSize, size[5], size[5]);
			} else {
				offscreenG.setColor(colorA2);
				if (fade) {
					offscreenG.setColor(new Color(128, 128, 255));
				};
				int tmpSize = (int)Math.rint((size[5]-1)/2.);
				offscreenG.fillOval(x2-tmpSize, y[5]-tmpSize, size[5], size[5]);
			  	offscreenG.setColor(colorA1);
				if (fade) {
					offscreenG.setColor(new Color(255, 128, 128));
				};
				tmpSize=(int)Math.rint((size[2]-1)/2.);
				offscreenG.fillOval(x2-tmpSize, y[2]-tmpSize, size[2], size[2]);
			};
			// Lines are drawn after all the dots, so they run over them.
			offscreenG.setColor(colorA1);
			if (fade) {
				offscreenG.setColor(new Color(255, 128, 128));
			};
			offscreenG.drawLine(x1, y[1], x2, y[2]);
			offscreenG.drawLine(x0, y[0], x1, y[1]);
			offscreenG.setColor(colorA2);
			if (fade) {
				offscreenG.setColor(new Color(128, 128, 255));
			};
			offscreenG.drawLine(x0, y[3], x1, y[4]);
			offscreenG.drawLine(x1, y[4], x2, y[5]);
			if (fade) {
				offscreenG.setColor(Color.lightGray);
			} else {
				offscreenG.setColor(Color.black);
			};
			// Shifts each row label right and down by the radius of the row's last dot, so a large
			// dot does not cover it.
			int dotextra = (int)Math.rint((size[2]-1)/2.);
			offscreenG.drawString(labelA+"1", dotextra+x2+8-fm.stringWidth(labelA+"1")/2,
				y[2]+dotextra);
			dotextra = (int)Math.rint((size[5]-1)/2.);
			offscreenG.drawString(labelA+"2", dotextra+x2+8-fm.stringWidth(labelA+"2")/2,
				y[5]+dotextra);
			g.drawImage(offscreenImg, 0, 0, this);
			offscreenG.dispose();
		} else {
			offscreenG.setColor(new Color(180,0,0));
			offscreenG.drawString("Sample size must >= 1 in", 15,30);
			offscreenG.drawString("each group to do two-way", 15,45);
			offscreenG.drawString("ANOVA analysis!", 15,60);
			g.drawImage(offscreenImg, 0, 0, this);
			offscreenG.dispose();
		}
	}
}
