package RVLS;

import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

public class MeanFigDraw extends MeanFig {
	int selected;	// position for selected data;
	int lastX, lastY;	// last cursor position,
	int currentX, currentY;	// current cursor position.
	boolean found=false;
	
	public MeanFigDraw() {
		resize(426, 266);
		addMouseListener (new SymMouse(this));
		addMouseMotionListener(new SymMouseMotion(this));
	}
	public double[] getData() {
		return mean;
	}
	public double getDataPoint() {
		return mean[selected];
	}
	public int getDataPosition() {
		return selected;
	}
	static class SymMouse extends MouseAdapter {
	   private MeanFigDraw owner;
		public void mouseReleased(MouseEvent event) {
			Object object = event.getSource();
			// Only events from this canvas are forwarded.
			if (object == owner) owner.MeanFigDraw_MouseReleased(event); 
		}
		public void mousePressed(MouseEvent event) {
			Object object = event.getSource();
			if (object == owner) owner.MeanFigDraw_MousePressed(event); 
		}
		SymMouse(MeanFigDraw adaptee) {
			owner = adaptee;
		}
	}
// From canvas's mouse
	void MeanFigDraw_MousePressed (MouseEvent event) {
		int x,  y;
		x = event.getX();
		y = event.getY();
		// A press counts only within 4 px of a column and of a point's row. Rows come from y as
		// last painted.
		boolean inx = (Math.abs(x-x0) < 5) | (Math.abs(x-x1) <5) | (Math.abs(x-x2) < 5);
		if (inx) {
// is in the x-range.
			found = false;
			selected = 0;
			// The loop runs once more after a match, so the decrement below leaves selected on the
			// matched index. With no match it ends at 5 and found stays false.
			while (selected < 6 & !found) {
				if (Math.abs(y - this.y[selected]) < 5) {
					if ((Math.abs(x-x0) < 5) & ((selected==0)|(selected==3))
						| (Math.abs(x-x1) <5) & ((selected==1)|(selected==4))
						| (Math.abs(x-x2) <5) & ((selected==2)|(selected==5)) ) {
// is inside the range of x and y.
						found = true;
// is the mean figure.
					};
// excatly location of y. default is selected if it's not found yet.
					lastY = this.y[selected];
				}
				selected = selected + 1;
			};	
			selected = selected-1;
			// A release with no drag then leaves the mean on its own row.
			currentY = lastY;
		}
	}
	static class SymMouseMotion extends MouseMotionAdapter {
		private MeanFigDraw owner;
		public void mouseDragged(MouseEvent event) {
			Object object = event.getSource();
			if (object == owner) owner.MeanFigDraw_MouseDragged(event);
		}
		SymMouseMotion(MeanFigDraw adaptee) {
			owner = adaptee;
		}
	}
// From canvas mouse motion
	void MeanFigDraw_MouseDragged(MouseEvent event) {
		Graphics g = getGraphics();
		currentX = event.getX();
		currentY = event.getY();
// a line have to move with the point when dragging.
		if (found) {
			// XOR drawing erases itself. The shape at lastY is drawn again to remove it, then
			// drawn at currentY, together with the segments to the neighbouring points.
			if (selected < 3) {
				g.setXORMode(colorA1);
			} else {
				g.setXORMode(colorA2);	
			};
			if ((selected==0)|(selected==3)) {
				g.fillOval(x0-2, lastY-2, 5, 5);
				g.fillOval(x0-2, currentY-2, 5, 5);
				g.drawLine(x0, lastY, x1, y[selected+1]);
				g.drawLine(x0, currentY, x1, y[selected+1]);
			} else if ((selected==1)|(selected==4)) {
				g.fillOval(x1-2, lastY-2, 5, 5);
				g.fillOval(x1-2, currentY-2, 5, 5);
				g.drawLine(x0, y[selected-1], x1, lastY);
				g.drawLine(x0, y[selected-1], x1, currentY);				
				g.drawLine(x1, lastY, x2, y[selected+1]);
				g.drawLine(x1, currentY, x2, y[selected+1]);				
			} else if ((selected==2)|(selected==5)) {
				g.fillOval(x2-2, lastY-2, 5, 5);
				g.fillOval(x2-2, currentY-2, 5, 5);
				g.drawLine(x1, y[selected-1], x2, lastY);
				g.drawLine(x1, y[selected-1], x2, currentY);				
			};
			lastY = currentY;
		}
		g.dispose();
	}

// from canvas's mouse
	void MeanFigDraw_MouseReleased(MouseEvent event) {
		if (found) {
			// A drop outside the plot area leaves the mean unchanged, and repaint restores the
			// last drawn figure.
			if ((currentY > ymax) | (currentY < ymin)) {
				repaint();
				System.out.println("mean out of the range of this figure");
			} else {
				y[selected] = currentY;
				// Inverse of the mapping built in drawAxis. dmax and dmin are not updated, so the
				// next paint keeps the same axis.
				mean[selected] = Ly.transformToValue(y[selected]);
				repaint();
				// myNotify must be set through setInform before a drop, or this throws.
				myNotify.dataChanged(id); 
			};
			found = false;
		}
	}
	
}
