import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

public class QscsPlot implements SectionPlotType, InputListItemType {

	////////////////////////////////////////////////////////////////////////
	//// DATA
	private Qscs qscs; //the object to plot.
	private SectionPlot sectionPlot;
	private JPanel ip;
	private JPanel lp;
	private Component host; //the frame that contains all possible Qscs items.
	private double largeArea; //total area from which area section plot is calculated.


	
	//doesn't do anything right now...
	public Object getCopy() { 
		return null;
	}
	
	public JPanel getInputPanel() {
		return ip;
	}
	public Component getHost() {
		return host; 
	}
	
	private void createInputPanel() {
		ip = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
		sectionPlot = new SectionPlot(this);
		sectionPlot.setMaximumSize(new Dimension(600,30));
		sectionPlot.setPreferredSize(new Dimension(600,30));
		fillInputPanel();
	}
	
	//sets the input panel to what it needs to be
	public void fillInputPanel() {
		// Clearing first lets this run repeatedly without adding sectionPlot twice. revalidate
		// then redoes the layout.
		ip.removeAll();

		ip.add(sectionPlot);


		ip.revalidate();
	}
	
	//implementing SectionPlotType, required by sectionPlot
	public void plotSection(Graphics g, int x, int y, int w, int h, Color background) {
		// largeArea must be positive, because zero makes w/n divide by zero. Example: 2.5 gives
		// n=3, and w=600 gives 200-pixel boxes.
		int n = (int)Math.ceil(largeArea);
		int boxWidth = w/n;  //width of one unit-area square.
		int boxHeight = 3*h/5;
		int boxTop = y + h - boxHeight;
		// When there are more boxes than pixels, one box takes the full width.
		if (boxWidth==0) boxWidth = w;
		// Area is in the same unit as largeArea. Example: area 1.2 with 200-pixel boxes fills 240
		// pixels.
		int filledWidth = (int) Math.round(qscs.getArea() * boxWidth); //boxWidth is a fudged setting.
		
			//opacity grows with CN.
			int opacity = (int)((((qscs.getCN()-30)*9/7 + 10)/100.0) * 255);
			g.setColor(new Color(141,112,18,  opacity  ));
			g.fillRect(x, boxTop, filledWidth, boxHeight); //sized by entire area	
			//draw an outline showing each square multi-square
			g.setColor(Color.green);
			for (int i = 0; i < n; ++i)
				g.drawRect(x + i*boxWidth, boxTop, boxWidth, boxHeight);
			
			//write name, area, and CN.
			g.setColor(Color.black);
			int fontSize = 9;
			int textDepth = y+fontSize-3;
			g.setFont(new Font("TimesRoman",Font.BOLD,fontSize));
			// Labels sit at fixed offsets from the right edge.
			g.drawString("Qscs: " + qscs.getName(),x + w - 250,textDepth);
			g.drawString("A = " + Ns.ntos(qscs.getArea(),7,2) + " sq.mi.",x + w - 150,textDepth);
			g.drawString("C = " + Ns.ntos(qscs.getCN(),7,2),x + w - 70,textDepth);			
	}

	//host- the parent
	//qscs- the subarea represented
	//largeArea- the big plot area to which all the areas add up to.
	public QscsPlot(Component host, Qscs qscs, double largeArea){
		// Fields are set before createInputPanel, so the first paint of sectionPlot reads them.
		this.host = host;
		this.qscs = qscs;
		this.largeArea = largeArea;
		createInputPanel();
	}
}
