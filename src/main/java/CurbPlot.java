/*
 * Draws a street gutter cross-section with its water in a 500 by 65 panel, and can animate a white
 * line over it. The constructor keeps the host and curb and builds the input panel. plotSection
 * reads the curb's geometry and last flow depth on each call. run loops on its own thread,
 * changing lineUp and asking sectionPlot to repaint; lineUp and animated are volatile so the
 * painting thread sees those changes.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Date;

import javax.swing.JPanel;

public class CurbPlot implements SectionPlotType, InputListItemType, Runnable{
    private Curb curb;
    private SectionPlot sectionPlot;
    private JPanel ip,lp;
    private Component host;
    private volatile double lineUp;
    private volatile boolean animated=false;

    public Object getCopy(){
         return null;
    }

    /** for InputListItemType */
    public javax.swing.JPanel getInputPanel(){
        return ip;
    }
    /** gets the component that is host to the plot. */
    public Component getHost(){
        return host;
    }

    private void createInputPanel(){
        ip=new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
        sectionPlot=new SectionPlot(this);
        sectionPlot.setMaximumSize(new Dimension(500,65));
        sectionPlot.setPreferredSize(new Dimension(500,65));
        fillInputPanel();
    }
    /** for InputListItemType */
    public void fillInputPanel(){
        ip.removeAll();
        ip.add(sectionPlot);
        ip.revalidate();
    }


  	public void plotSection(Graphics g,int x,int y,int width,int height,Color color){
            // Depths and gutter slope are doubled so the shallow section is visible; widths are
            // not.
            double exaggeration=2.0;
            double H=curb.getChannelDepth()*exaggeration;
            double W=curb.getW();
            double Sw=curb.getSw()*exaggeration;
            double pw=curb.getPw();
            double sy=height/H;
            double sx=width/(W+pw);
            double sf=sy;
            if(sx<sy) sf=sx;
            int midx=x+width/2;
            int midy=y+height/2;
	    // midx and midy become offsets that centre the scaled section within the area.
	    midx=midx-(x+(int)(sf*(W+pw)/2.0));
            midy=midy-(y+(int)(sf*H/2.0));
            int corners=4;
            int[] px=new int[corners];
            int[] py=new int[corners];
            // Corners are the curb top, curb base at full depth, gutter edge raised W*Sw, and the
            // lane's outer edge at the top, which is the channel depth, so the four points close
            // the section.
            py[0]=midy+y;
            py[1]=(int)(sf*H)+midy+y;
            py[2]=(int)(sf*(H-W*Sw))+midy+y;
            py[3]=midy+y;
            px[0]=midx+x;
            px[1]=midx+x;
            px[2]=(int)(sf*(W))+midx+x;
            px[3]=(int)(sf*(W+pw))+midx+x;
            g.setColor(Color.cyan);
            g.fillPolygon(px,py,corners);
            g.setColor(color);
            // After filling the whole section cyan, everything above the water surface (depth H
            // minus the exaggerated flow depth) is painted in the background colour, leaving cyan
            // only below the water; the 1.2 factor widens the cover past the lane edge.
            g.fillRect(midx+x,midy+y,(int)(sf*(W+pw)*1.2),(int)(sf*(H-curb.getFlowData().d*exaggeration)));
            g.setColor(Color.magenta);
            g.drawLine(px[0],py[0],px[1],py[1]);
            g.drawLine(px[1],py[1],px[2],py[2]);
            g.drawLine(px[2],py[2],px[3],py[3]);
            g.setColor(Color.black);
            int ts=9;
            int h2=y+ts-3;
            g.setFont(new Font("TimesRoman", Font.BOLD,ts));
            g.drawString("Curb: "+curb.getName(),x+width-240,h2);
            g.drawString("T = "+Ns.ntos(curb.getFlowData().T,7,2)+" ft",x+width-120,h2);
            g.drawString("d = "+Ns.ntos(curb.getFlowData().d*12,7,2)+" in",x+width-50,h2);
            if(animated){
                // The line is drawn lineUp*sf pixels above the two top corners, without the
                // exaggeration.
                int liney1=py[0]-(int)(lineUp*sf);
                int liney2=py[3]-(int)(lineUp*sf);
		g.setColor(Color.white);
                g.drawLine(px[0],liney1,px[3],liney2);
            }

	}
//_____________________ Runnable animation to show curb water surface _______________
    public void run() {
        animated=true;
        Date startingTime=new Date();
        int interval=100;
        // Each step lowers the line by one 35th of the channel depth from half the depth, and it
        // resets before reaching zero, about 17 steps per cycle.
        double yinc=(curb.getChannelDepth()/35.0);
        double lineStart=(curb.getChannelDepth())/2;
        lineUp=lineStart;

        // Loops until animated is cleared, as an interrupt does.
        while(animated){
            lineUp-=yinc;
            if((lineUp-yinc)<=0) lineUp=lineStart;
            Thread.yield();
	    sectionPlot.repaint();
            long delta=(new Date()).getTime()-startingTime.getTime();
            int sleeptime=20;
            // Sleeps 100 ms while less than 100 ms has passed since the start, and 20 ms per step
            // after that.
            if(delta<interval) sleeptime=interval;
            try{
               Thread.sleep(sleeptime);
            } catch ( InterruptedException e ) {
               System.out.println( "thread sleep interrupted" );
               animated=false; }

        }//end while
   }


   //-----------constructor ----------------------------------
   /** creates an empty curb plot object */
   public CurbPlot(Component host, Curb curb){
      this.host=host;
      this.curb=curb;
      createInputPanel();
   }

}
