import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Plot the efficiency of an inlet on grade as a bar
 **/

public class InletOnGradePlot
		implements SectionPlotType,
		InputListItemType {
    private InletOnGrade inletOnGrade;


    // The output panel for this inlet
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

    // Create an panel containing this plot
    private void createInputPanel() {

        ip = new JPanel( new FlowLayout( FlowLayout.LEFT, 0, 0 ) );

        // My plot panel ...

        sectionPlot = new SectionPlot( this );
        Dimension d = new Dimension( 250, 30 );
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

    // Plot efficiency bar with coordinates of upper corner at (x,y)
    public void plotSection( Graphics g, int x, int y,
                             int width, int height,
                             Color color ) {
        // The bar takes the bottom 60 percent of the height, leaving the top for the text row.
        int cheight = ( 3 * height ) / 5;          //bar is 60 percent of available height
        int baseline = y + height - cheight;
        // The filled width is E times the bar width, so E=0.71 on 250 px gives 178 px.
        int filledWidth = ( int ) Math.round( inletOnGrade.getE() * width );

        g.setColor( Color.cyan );
        // The fill is drawn first, so the orange outline stays on top of it.
        g.fill3DRect( x, baseline, filledWidth, cheight, false );
        g.setColor( Color.orange );
        g.drawRect( x, baseline, width, cheight );

        // Draw object name and results
        g.setColor( Color.black );
        int fsize = 9;
        int yoffset = y + fsize - 3;
        g.setFont( new Font( "TimesRoman", Font.BOLD, fsize ) );
        // Text positions are fixed offsets from the right edge, sized for the 250 px panel.
        g.drawString( "InletOnGrade: " + inletOnGrade.getName(),
                x + width - 175, yoffset );
        g.drawString( "E = " +
                Ns.ntos( inletOnGrade.getE(), 7, 2 ),
                x + width - 50, yoffset );
    }

    public InletOnGradePlot( Component ho, InletOnGrade iingrade ) {
        host = ho;
        inletOnGrade = iingrade;
        createInputPanel();
    }
}
