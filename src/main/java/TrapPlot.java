/*
 * Draws a scaled trapezoidal channel cross-section and can animate a white line above it. The
 * constructor builds an input panel holding a SectionPlot, which calls back into plotSection to
 * draw. That method fills the flow depth cyan, outlines the channel and labels name, V and depth.
 * When run() executes on its own thread, it moves lineUp and repaints the SectionPlot until
 * animated becomes false.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Date;

import javax.swing.JPanel;

public class TrapPlot implements SectionPlotType, InputListItemType, Runnable
{
  private Trap           trap;
  private SectionPlot    sectionPlot;
  private JPanel         ip;
  private JPanel         lp;
  private Component      host;
  private double         widest;
  /**
   * Written by the run() thread and read by plotSection on the painting thread, hence volatile.
   */
  private volatile double lineUp;

  private volatile boolean animated = false;

  public Object getCopy()
  {
  	return null;
  }

  public JPanel getInputPanel()
  {
    return ip;
  }

  public Component getHost()
  {
    return host;
  }

  private void createInputPanel()
  {
    ip = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));

    // The SectionPlot gets this object so it can call plotSection when it paints.
    sectionPlot = new SectionPlot(this);
    sectionPlot.setMaximumSize(new Dimension(250, 100));
    sectionPlot.setPreferredSize(new Dimension(250, 100));

    fillInputPanel();
  }

  public void fillInputPanel()
  {
    // Clearing first keeps repeated calls from adding the SectionPlot twice.
    ip.removeAll();
    ip.add(sectionPlot);

    ip.revalidate();
  }

  // interface method implementation

  public void plotSection(Graphics g, 
                          int x, 
                          int y, 
                          int width, 
                          int height,
                          Color bgColor)
  {
    double wl = trap.getLeftWidth();
    double wr = trap.getRightWidth();
    double b  = trap.getBase();
    double d  = trap.getHeight();
    int   cx = x + width/2;
    int   cy = y + height/2;
    // The smaller fit wins, e.g. height 100, width 250, depth 2, widest 10 gives min(50, 25) = 25
    // pixels per unit.
    double scale = Math.min(height/d,  width/widest);
    int    hscale  = (int) (scale*d);
    int xoffset = x + (int)(scale*(wl + wr + b)/ 2);
    int yoffset = y + (int)(scale*d / 2);
    // These offsets center the trapezoid, whose full width is wl+b+wr, inside the given rectangle.
    int dx      = cx    - xoffset;
    int dy      = cy    - yoffset;
    int [] xpoints = new int[4];
    int [] ypoints = new int[4];
    ypoints[0] = y + dy;
    ypoints[1] = y + dy + hscale;
    ypoints[2] = ypoints[1];
    ypoints[3] = ypoints[0];
    xpoints[0] = x + dx;
    xpoints[1] = x + dx + (int) (scale*wl);
    xpoints[2] = x + dx + (int) (scale*(wl+b));
    xpoints[3] = x + dx + (int) (scale*(wl+b+wr));

    g.setColor(Color.cyan);
    g.fillPolygon(xpoints, ypoints, 4);
    g.setColor(bgColor);
    // Covering the top part of the cyan shape with the background leaves only the flow depth
    // flowdata.d filled.
    g.fillRect(x + dx,
               y + dy,
               (int)(scale*(wl+b+wr)),
               (int)(scale*(d-trap.flowdata.d)));

    g.setColor(Color.magenta);
    g.drawLine(xpoints[0], ypoints[0], xpoints[1], ypoints[1]);
    g.drawLine(xpoints[1], ypoints[1], xpoints[2], ypoints[2]);
    g.drawLine(xpoints[2], ypoints[2], xpoints[3], ypoints[3]);

    g.setColor(Color.black);
    int baseline = y + 9 - 3;
    g.setFont(new Font("TimesRoman",Font.BOLD,9));
    g.drawString("Trap: " + trap.getName(),
                 x + width - 240, 
                 baseline);
    g.drawString("V = " + Ns.ntos(trap.getFlowData().V, 7, 2) + " ft",
                 x + width - 120, 
                 baseline);
    g.drawString("d = " + Ns.ntos(trap.getFlowData().d*12.0, 7, 2) + " in",
                 x + width - 50, 
                 baseline);
    if (animated)
    {
      // The line sits lineUp*scale pixels above the top edge of the section.
      int yy1 = ypoints[0] - (int)(lineUp*scale);
      int yy2 = ypoints[3] - (int)(lineUp*scale);
      g.setColor(Color.white);
      g.drawLine(xpoints[0], yy1, xpoints[3], yy2);
    }
  }

  public void run()
  {
  	animated = true;
    Date begin = new Date();
    int interval = 100;
    // Each step moves the line by a fiftieth of the height, starting from a sixth of it.
    double delta = trap.getHeight()/50;
    lineUp = trap.getHeight()/6;
    int tdelay = 0;

    while (animated) {
      lineUp = lineUp - delta;
      // Wraps back to the start before lineUp would reach zero or below.
      if (lineUp-delta <=0) {
        lineUp = trap.getHeight()/6;
      }
      Thread.yield();
      sectionPlot.repaint();
      // Sleeps 100 ms per step during the first 100 ms, then 20 ms per step.
      if ((new Date().getTime() - begin.getTime()) <interval) {
        tdelay = interval;
      } else {
        tdelay = 20;
      }
      try {
        Thread.sleep(tdelay);
      } catch (InterruptedException e)
        {System.out.println("thread sleep interrupted");
         // An interrupt ends the loop.
         animated = false;}
    }
  }

  // constructor

  public TrapPlot(Component host, Trap trap, double widest)
  {
    this.host   = host;
    this.trap   = trap;
    this.widest = widest;

    createInputPanel();
  }
}
