/*
 * Draws a culvert's cross-section and headwater into a small panel for the input list. The
 * constructor keeps the host and culvert, then builds the input panel around a 250 by 100
 * SectionPlot that is given this object as its SectionPlotType. plotSection reads the culvert's
 * current D, Dy and HW on each call, so a redraw shows the latest values.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

public class CulvertPlot implements SectionPlotType, InputListItemType{
    private Culvert culvert;
    private SectionPlot sectionPlot;
    private JPanel ip,lp;
    private Component host;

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

    /**
     * Must run before fillInputPanel, which adds sectionPlot to ip and needs both to exist.
     */
    private void createInputPanel(){
        ip=new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
        sectionPlot=new SectionPlot(this);
        sectionPlot.setMaximumSize(new Dimension(250,100));
        sectionPlot.setPreferredSize(new Dimension(250,100));
        fillInputPanel();
    }
    /** for InputListItemType */
    public void fillInputPanel(){
        // Clearing first keeps repeated calls from adding the plot twice.
        ip.removeAll();
        ip.add(sectionPlot);
        ip.revalidate();
    }

    public void plotSection(Graphics g, int x, int y, int w, int h, Color c){
      // The largest of D, Dy and HW sets the scale, so the pipe or box and the water all fit the
      // area.
      double d=culvert.getD();
      if(culvert.getDy()>d)
        d=culvert.getDy();
      if(culvert.getHW()>d)
        d=culvert.getHW();
      double sh=h/d;
      double sw=w/d;
      // The smaller of the two scales keeps the shape in proportion; for w=250, h=100 and d=5,
      // sh=20 and sw=50, so s=20.
      double s=sh;
      if(sw<sh)
         s=sw;
      int self_x=x+w/2-(int)(s*culvert.getD()/2);
      int self_y=y+h-(int)(s*culvert.getD());
      int wat_w=(int)(s*culvert.getD());
      // Water is as wide as the culvert unless headwater exceeds D, in which case it is drawn HW
      // wide.
      if(culvert.getHW()>culvert.getD())
         wat_w=(int)(s*culvert.getHW());
      int wat_h=(int)(s*culvert.getHW());
      int wat_x=x+w/2-wat_w/2;
      int wat_y=y+h-wat_h;
      g.setColor(Color.cyan);
      g.fillRect(wat_x,wat_y,wat_w,wat_h);

      Color green =new Color(70,200,50);
      g.setColor(green);
      // Equation numbers below 6 draw a round pipe of diameter D; the others draw a box D wide and
      // Dy high, standing on the bottom as the pipe does.
      if(culvert.getEquation()<6)
         g.drawOval(self_x,self_y,(int)(s*culvert.getD()),(int)(s*culvert.getD()));
      else
          g.drawRect(self_x,y+h-(int)(s*culvert.getDy()),(int)(s*culvert.getD()),(int)(s*culvert.getDy()));
      g.setColor(Color.black);
      int ts=9;
      int h2=y+ts-3;
      g.setFont(new Font("TimesRoman", Font.BOLD,ts));
      // Both labels are placed from the right edge, 240 and 120 pixels in.
      g.drawString("Culvert: "+culvert.getName(),x+w-240,h2);
      g.drawString("HW = "+Ns.ntos(culvert.getHW(),7,2)+" ft",x+w-120,h2);
    }

    //constructor--------------------------------------------------------
    public CulvertPlot(Component host, Culvert culv){
        this.host=host;
        culvert=culv;
        createInputPanel();
    }
}
