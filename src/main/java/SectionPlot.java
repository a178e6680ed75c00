import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.UIManager;

///////////////////////////////////////////////////////////////////
//SectionPlot class:
//Panel that draws a SectionPlotType inside a bordered area.
public class SectionPlot extends JPanel {

	private SectionPlotType thingToDraw;
	
	public void paint(Graphics g) {
		int plotbd = 4;
		int outbd = 1;
		// Example: a 600x30 panel leaves a 590x20 plotting area inside the 1-pixel outer margin
		// and 4-pixel border.
		int insideHt = getHeight()-2*plotbd-2*outbd;
		int insideWd = getWidth()-2*plotbd-2*outbd;
		
		//background for the visible plot.
		Color background = ((Color)UIManager.get("TextArea.background"));
		
		// The whole panel is filled before plotting, so old drawing never shows through.
		g.setColor(background);
		g.fillRect(0,0,getWidth(),getHeight());
		//plot the thing within the available pixel space.
				thingToDraw.plotSection(g, outbd + plotbd, outbd + plotbd,insideWd, insideHt, background);
				//draw boundary around entire plotted section.
			g.setColor(((Color)UIManager.get("TextArea.foreground")));
			// The border is drawn last so it stays on top of the plot.
			g.drawRect(outbd,outbd,insideWd+2*plotbd,insideHt+2*plotbd);
	}	
	public SectionPlot(SectionPlotType SectionPlotType) {
		thingToDraw= SectionPlotType;
	}
}
