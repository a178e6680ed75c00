/*
 * Draws one pipe's cross-section with its flow depth and labels inside a SectionPlot panel, and
 * can animate a ring pulsing inside it. The constructor builds the panel, which calls back into
 * plotSection when it repaints; the shared largestDiameter gives every pipe the same scale. run is
 * meant for its own thread, changing shrink and requesting repaints while plotSection reads shrink
 * and animated on the painting thread, hence both are volatile.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Date;

import javax.swing.JPanel;

/*************************************************************/
/*      drawing of a pipe section and flow.		     */
/*************************************************************/
public class PipePlot implements SectionPlotType, InputListItemType, Runnable {

    private Pipe pipe;
    private SectionPlot sectionPlot;
    private JPanel ip, lp;
    private Component host;
    private double largestDiameter;
    private volatile double shrink;
    private volatile boolean animated = false;

    // **********************************
    // implementation of InputListItemType
    // ***********************************
    public Object getCopy(){return null;}
    public JPanel getInputPanel(){return ip;}
    public Component getHost(){return host;}

    private void createInputPanel(){

	ip = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
	sectionPlot = new SectionPlot(this);
	sectionPlot.setMaximumSize(new Dimension(250,100));
	sectionPlot.setPreferredSize(new Dimension(250,100));
	fillInputPanel();
    }

    public void fillInputPanel(){
	ip.removeAll();
	ip.add(sectionPlot);
	ip.revalidate();
    }
    // **********************************
    // end inputlistitemtype
    // **********************************

    public void plotSection(Graphics g,int x,int y,int width,int height,Color color) {
	double D, Dy;

	D = pipe.getD(); Dy = pipe.getDy();
	// A zero diameter in either direction takes the other's value, so the section is drawn as a
	// circle.
	if(D==0.0) D=Dy;
	if(Dy==0.0) Dy=D;
	// The smaller scale makes the largest pipe fit both ways: a 250x100 box with largestDiameter 2
	// gives scale 50, so a 1.5 ft pipe is 75 px wide.
	double yscale = height/largestDiameter;
	double xscale = width/largestDiameter;
	double scale = yscale;
	if(xscale < yscale) scale = xscale;

	int yc = y + height/2;
	int xc = x + width/2;
	int xu = x + (int )(scale*D/2.0);
	int yu = y + (int )(scale*Dy/2.0);
	// These offsets centre the oval in the box; in the example, dx = 125 - 37 = 88.
	int dx = xc - xu; int dy = yc - yu;
	//  draw the pipe section
	g.setColor(Color.cyan);
	g.fillOval(x+dx,y+dy,(int )(scale*D),(int )(scale*Dy));
	// draw the filled portion
	g.setColor(color);
	// Painting over the top Dy - d of the oval leaves the lower d of cyan showing as the water
	// depth.
	g.fillRect(x+dx,y+dy,(int )(scale*D),(int )(scale*(Dy - pipe.flowdata.d)));
	// draw the pipe circle
	g.setColor(Color.magenta);
	g.drawOval(x+dx,y+dy,(int )(scale*D),(int )(scale*Dy));
	g.setColor(Color.black);
	int fontSize = 9;
	int yp = y + fontSize - 3;
	g.setFont(new Font("TimesRoman",Font.BOLD,fontSize));
	g.drawString("Pipe: "+pipe.getName(),x+width-240,yp);
	g.drawString("V = "+Ns.ntos(pipe.getFlowData().V,7,2)+" ft",x+width-120,yp);
	g.drawString("d = "+Ns.ntos(pipe.getFlowData().d*12.0,7,2)+" in",x+width-50,yp);
	if(animated) {
	    g.setColor(Color.white);
	    g.drawOval(x+xc-(x+(int )(scale*(D-shrink)/2.0)),
		       y+yc-(y+(int )(scale*(Dy-shrink)/2.0)),
		       (int )(scale*(D-shrink)),(int )(scale*(Dy-shrink)));
	}
    }
    public void run(){
	animated = true;
	Date begin = new Date();
	long last = 0;
	int interval = 100;
	double dShrink = pipe.getD()/50.0;
	shrink = dShrink;
	double maxShrink = pipe.getD()/4.0;
	while(animated) {
	    // The ring grows by D/50 per step and wraps to 3*D/50 once past D/4; for D = 2 it reaches
	    // 0.52, then restarts at 0.12.
	    shrink += dShrink;
	    if(shrink > maxShrink)
		shrink = 3.0*dShrink;
	    Thread.yield();
	    sectionPlot.repaint();
	    last = new Date().getTime() - begin.getTime();
	    // Frames are 100 ms apart until 100 ms have passed since start, then 20 ms apart.
	    if(last < interval) {last = interval;} else {last = 20;}
	    try{Thread.sleep(last);} 
	    catch(InterruptedException exception) {
		System.out.println("thread sleep interrupted"); 
		animated = false;
	    }
	}
    }
    public PipePlot(Component host,Pipe pipe,double largestDiameter){
	this.host = host;
	this.pipe = pipe;
	this.largestDiameter = largestDiameter;
	createInputPanel();
    }   
}
