import java.awt.Color;
import java.awt.Graphics;

//SectionPlotType interface
//enables attachment to generic plotter
//Meant to plot sizes of various subareas within combined area.

public interface SectionPlotType {
	/**
	 * Draw inside the pixel rectangle x,y,w,h. The color is the background being drawn over.
	 */
	public void plotSection(Graphics g, int x, int y, int w, int h,
			Color background); 
}
