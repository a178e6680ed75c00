import java.awt.BorderLayout;

import javax.swing.JApplet;
import javax.swing.JPanel;

/**
 *
 * <P>ChannelFlowApplet applet places the table gui within a java applet 
 *         so to run in  a web browser</p>
 **/
public class ChannelFlowApplet extends JApplet {
    TableGui tgui;
    JPanel panel;
    BorderLayout blm;

    public void init() {
        // getParameter returns null when the page supplies no "location"; whatever it returns goes
        // to TableGui unchanged.
        String location = getParameter("location");
        tgui = new TableGui(this, true, location);
        panel = tgui.getDisplay();
        blm = new BorderLayout();
        getContentPane().setLayout(blm);
        getContentPane().add("Center", panel);
    }
}
