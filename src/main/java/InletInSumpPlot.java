import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Date;

import javax.swing.JPanel;

/**
 * Plot the cross section at an inlet in a sump and draw its flow depth
 **/

public class InletInSumpPlot
		implements SectionPlotType,
		InputListItemType,
		Runnable {
    private InletInSump inletInSump;


    // The output panel for this channel
    private SectionPlot sectionPlot;     // My plot panel
    private JPanel ip;
    private JPanel lp;
    private Component host;

    public Object getCopy() {
        return null;
    }

    public JPanel getInputPanel() {
        return ip;
    }

    public Component getHost() {
        return host;
    }

    // Create an panel containing this cross section plot
    private void createInputPanel() {

        ip = new JPanel( new FlowLayout( FlowLayout.LEFT, 0, 0 ) );

        // My plot panel ...

        sectionPlot = new SectionPlot( this );
        Dimension d = new Dimension( 500, 65 );
        sectionPlot.setMaximumSize( d );
        sectionPlot.setPreferredSize( d );
        fillInputPanel();
    }

    public void fillInputPanel() {
        ip.removeAll();

        // plot panel
        ip.add( sectionPlot );


        // Always do this...
        ip.revalidate();
    }

    // Plot cross section from pw,W,Sw,Sx and data depth with
    // coordinates of upper corner at (x,y)
    public void plotSection( Graphics g, int x, int y,
                             int width, int height,
                             Color color ) {
        double v = 2.0;          //vertical exaggeration for plot
        Curb curb = inletInSump.getCurb1();

        // Check both curbs and use the one with greater spread
        if ( inletInSump.getCurb1().getFlowData().T < inletInSump.getCurb2().getFlowData().T ) {
            curb = inletInSump.getCurb2();
        }

        // Scaled channel depth in ft units
        double d = curb.getChannelDepth() * v;

        double W = curb.getW();
        double Sw = curb.getSw() * v;
        double Sx = curb.getSx() * v;
        double scale;

        double pw = curb.getPw();

        // Scale and center 
        double hS = height / d;
        double wS = width / ( W + pw );
        // The smaller scale is used so the shape fits both the width and the height.
        if ( wS < hS ) {
            scale = wS;
        } else {
            scale = hS;
        }

        // Need translation dx and dy to center the shape
        int x0 = x + width / 2;
        int y0 = y + height / 2;

        // Get corner on LHS and XSlope that need to be offset
        int startlx = x + ( int )( scale * ( W + pw ) / 2 );
        int startly = y + ( int )( scale * d / 2 );

        // The dx and dy to center the data
        int dx = x0 - startlx;
        int dy = y0 - startly;

        int[] px = new int[7];
        int[] py = new int[7];

        // The shape
        py[0] = y + dy;
        // Points trace the curb face down from the top with a 2 px jog, then the gutter bottom,
        // the rise of W*Sw across the gutter, and the top at the far edge of pw.
        py[1] = y + dy + ( int )( scale * d / 4 );
        py[2] = y + dy + ( int )( scale * d / 3 );
        py[3] = y + dy + ( int )( scale * d );
        py[4] = y + dy + ( int )( scale * d );
        py[5] = y + dy + ( int )( scale * ( d - W * Sw ) );
        py[6] = y + dy;

        px[0] = x + dx;     //never changes
        px[1] = x + dx;
        px[2] = x + dx - 2;
        px[3] = x + dx - 2;
        px[4] = x + dx;
        px[5] = x + dx + ( int )( scale * W );
        px[6] = x + dx + ( int )( scale * ( W + pw ) );

        // Draw the shape,centered         
        g.setColor( Color.cyan );
        g.fillPolygon( px, py, 7 );

        // Fill the inlet + Road cs area. Center this in view
        g.setColor( color );

        // Sw and Sx already carry v, so only the lip depth and a are multiplied by v here.
        double hs = ( inletInSump.getInletLipD() * v ) - ( ( inletInSump.getA() * v ) / 12 ) + W * ( Sw - Sx );      //filled flow depth
        // Painting color over the top d-hs leaves the cyan fill visible only below the water line.
        // The 1.2 factor carries the cover past the right edge.
        g.fillRect( x + dx, y + dy, ( int )( scale * ( W + pw ) * 1.2 ),
                ( int )( scale * ( d - ( hs ) ) ) );

        // Draw borders from bottom to top
        g.setColor( new Color( 200, 10, 100 ) );
        // Borders are drawn after the cover so it does not hide them.
        g.drawLine( px[0], py[0], px[1], py[1] );
        g.drawLine( px[1], py[1], px[2], py[2] );
        g.drawLine( px[2], py[2], px[3], py[3] );
        g.drawLine( px[3], py[3], px[4], py[4] );
        g.drawLine( px[4], py[4], px[5], py[5] );
        g.drawLine( px[5], py[5], px[6], py[6] );

        // Draw object name and results
        g.setColor( Color.black );
        int fsize = 9;
        int yoffset = y + fsize - 3;
        g.setFont( new Font( "TimesRoman", Font.BOLD, fsize ) );
        // Text positions are fixed offsets from the right edge, sized for the 500 px panel.
        g.drawString( "InletInSump: " + inletInSump.getName(),
                x + width - 310, yoffset );
        g.drawString( "T = " +
                Ns.ntos( inletInSump.getT(), 7, 2 ) + " ft",
                x + width - 180, yoffset );
        // Sw and Sx carry the exaggeration v, so the gutter term is divided by v before the ft
        // value is turned into inches.
        g.drawString( "di-a+w*(Sw-Sx) = " +
                Ns.ntos( ( inletInSump.getInletLipD() - inletInSump.getA() / 12 + W * ( Sw - Sx ) / v ) * 12, 7, 2 ) + " in",
                x + width - 120, yoffset );

        // If the plot is animated, draw a white line
        if ( animated ) {

            // lineUp steps down from half the channel depth toward 0
            g.setColor( Color.white );
		    int tx = px[0];      //Curb from LHS
		    // lineUp is not multiplied by v, unlike the section depth.
		    int ty = py[0] - ( int )( lineUp * scale );
		    int tx0 = px[6];     //Curb from RHS
		    int ty0 = py[6] - ( int )( lineUp * scale );

            g.drawLine( tx, ty, tx0, ty0 );
        }
    }

    /////////////////////////// Begin animation ///////////////
    // Data for filling depth
    private volatile boolean animated = false;
    /**
     * Written by run and read by plotSection.
     */
    private volatile double lineUp;
    // The run method is executed from inside a new thread.  It will
    // run continuously, at least until it is stopped. How the 
    // stop is done depends on the logic in this particular run method

    public void run() {
        animated = true;
        Date start, now;
        now = start = new Date();

        // Frame delay is 100 ms at first, then 20 ms
        int mindelay = 100;
        double da;
        int delay = 0;
        long elapsed = 0;

        // Get the curb for plot to use
        Curb curb = inletInSump.getCurb1();

        if ( inletInSump.getCurb1().getFlowData().T < inletInSump.getCurb2().getFlowData().T ) {
            curb = inletInSump.getCurb2();
        }

        int fsteps = 35;
        // With 35 steps, a 1 ft channel moves the line about 0.0286 ft per frame and restarts from
        // 0.5 ft after 17 frames.
        da = curb.getChannelDepth() / fsteps;
        lineUp = curb.getChannelDepth() / 2;

        // Always be ready to stop ...
        while ( animated ) {
            // An interrupt clears animated, which ends the loop.
            try {
                // Step the line down, restart at the top when it reaches bottom
                lineUp -= da;
                if ( lineUp - da <= 0 ) {
                    lineUp = curb.getChannelDepth() / 2;
                }

                Thread.yield();
                sectionPlot.repaint();
                now = new Date();

                // Only the opening 100 ms use the longer delay.
                elapsed = now.getTime() - start.getTime();
                if ( elapsed < mindelay ) {
                    delay = mindelay;
                } else {
                    delay = 20;
                }
                Thread.sleep( delay );
            } catch ( InterruptedException p ) {
                System.out.println( "thread sleep interrupted" );
                animated = false;
            }
        }
    }

    //////////////////// End of animation ////////////


    public InletInSumpPlot( Component ho, InletInSump iinsump ) {
        host = ho;
        inletInSump = iinsump;
        createInputPanel();
    }
}
