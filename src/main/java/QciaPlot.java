/*
 * Draws one drainage area as a shaded bar over a grid of one-acre cells, with name, area and
 * runoff coefficient as text, inside a SectionPlot panel. The constructor builds the panel, which
 * calls plotSection on repaint; largeArea, shared across items, fixes the cell count so all bars
 * use one scale.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

/*************************************************************/
/*      drawing of a Qcia input list item.                   */
/*************************************************************/
public class QciaPlot implements SectionPlotType, InputListItemType {

    private Qcia qcia;
    private SectionPlot sectionPlot;
    private JPanel ip, lp;
    private Component host;
    private double largeArea;

    // **********************************
    // implementation of InputListItemType
    // ***********************************
    public Object getCopy(){return null;}
    public JPanel getInputPanel(){return ip;}
    public Component getHost(){return host;}

    private void createInputPanel(){

	ip = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
	sectionPlot = new SectionPlot(this);
	sectionPlot.setMaximumSize(new Dimension(500,30));
	sectionPlot.setPreferredSize(new Dimension(500,30));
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
        
        // Cells are ceil(largeArea) wide each; with largeArea 3.4 and width 500, n = 4, dw = 125,
        // and an area of 2.5 gives a 313 px bar. When there are more cells than pixels, dw falls
        // back to the full width.
        int n = (int )Math.ceil(largeArea);
        int dw = width/n;
        if(dw==0)dw = width;
	int dh = (3*height)/5;
	int y0 = y + height - dh;
        int w = (int )Math.round(qcia.getArea()*dw);

	// opacity grows with the runoff coefficient
	g.setColor(new Color(40,40,190,(int )(((qcia.getCoefficient() - 0.2)*9.0/8.0 + 0.1)*255)));
	// Alpha runs from 25 at C = 0.2 to 255 at C = 1.0, and the bar fills the lower three fifths of
	// the box, below the text line.
	g.fillRect(x,y0,w,dh);
        
	g.setColor(Color.green);
	for(int i=0; i<n; i++)
	    g.drawRect(x+i*dw,y0,dw,dh);

	g.setColor(Color.black);
	int fontSize = 9;
	int yp = y + fontSize - 3;
	g.setFont(new Font("TimesRoman",Font.BOLD,fontSize));
	g.drawString("Qcia: "+qcia.getName(),x+width-250,yp);
	g.drawString("A = "+Ns.ntos(qcia.getArea(),7,2)+" ac",x+width-150,yp);
	g.drawString("C = "+Ns.ntos(qcia.getCoefficient(),7,2),x+width-70,yp);
    }
    public QciaPlot(Component host,Qcia qcia,double largeArea){
	this.host = host;
	this.qcia = qcia;
	this.largeArea = largeArea;
	createInputPanel();
    }   
}
